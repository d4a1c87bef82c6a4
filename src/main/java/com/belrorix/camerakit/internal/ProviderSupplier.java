/*
 * On each call, returns a value from the component's provider; the component must be a
 * LensFeature, or the cast throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensFeature;
import app.lens.LensFeatureBase;
import app.lens.NullaryFunction;

public final class ProviderSupplier extends Lambda2 implements NullaryFunction {

  public final LensFeatureBase component;

  @Override
  public Object invoke() {
    return ((LensFeature) this.component).provider.get();
  }

  public ProviderSupplier(LensFeatureBase lensFeatureBase) {
    super(0);
    this.component = lensFeatureBase;
  }
}
