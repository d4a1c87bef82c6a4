/*
 * Feature descriptor named "ConfigAttributedFeature" under the app platform attribute, shared
 * through a static instance.
 */
package com.belrorix.camerakit.internal;

public final class ConfigAttributedFeature extends AbstractFeature {
  /**
   * The constructor stays public, so other instances besides this shared one can be created.
   */
  public static final ConfigAttributedFeature INSTANCE = new ConfigAttributedFeature();

  public ConfigAttributedFeature() {
    super("ConfigAttributedFeature", Attributes.APP_PLATFORM, null, false, null, 28, null);
  }
}
