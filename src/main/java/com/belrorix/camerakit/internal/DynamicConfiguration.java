/*
 * Configuration key that also exposes an EnumSet of feature flags.
 */
package com.belrorix.camerakit.internal;

import java.util.EnumSet;

public interface DynamicConfiguration extends ConfigurationKey {
    EnumSet<FeatureFlag> featureFlags();
}
