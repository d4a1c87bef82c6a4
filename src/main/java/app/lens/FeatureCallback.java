/*
 * Single-method callback contract that receives an AbstractFeature.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public interface FeatureCallback {

  void onFeature(AbstractFeature attributedFeature);

}
