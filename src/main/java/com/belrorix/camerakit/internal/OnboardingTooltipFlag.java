/*
 * No-argument thunk that reads the `LENSES_ONBOARDING_TOOLTIP_ENABLED` setting from the device
 * configuration repository.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensConfigProvider;
import app.lens.ResolverFactory;
import app.lens.ThunkFunction;

public final class OnboardingTooltipFlag extends LambdaBase implements ThunkFunction {

    public final LensConfigProvider deviceInfo;

    public OnboardingTooltipFlag(LensConfigProvider deviceInfo) {
        super(0);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Object create() {
        // A fresh resolver is built on each call, and `Boolean.FALSE` is returned when the key has
        // no value.
        return ResolverFactory.createFrom(deviceInfo.configurationRepository, null, 1, null)
                .forKey(LensFeature.LENSES_ONBOARDING_TOOLTIP_ENABLED).orDefault(Boolean.FALSE);
    }
}
