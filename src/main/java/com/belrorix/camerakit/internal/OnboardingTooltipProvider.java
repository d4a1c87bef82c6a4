/*
 * Each time it is invoked, builds a resolver over the store's configuration repository and returns
 * its observation of the carousel-swipe tooltip feature flag.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensConfigProvider;
import app.lens.NoArgFunction;
import app.lens.ResolverFactory;

public final class OnboardingTooltipProvider extends LambdaBase implements NoArgFunction {
    public final LensConfigProvider store;

    public OnboardingTooltipProvider(LensConfigProvider lensConfigProvider) {
        super(0);
        this.store = lensConfigProvider;
    }

    @Override
    // app.lens.NoArgFunction
    public Object invoke() {
        // The resolver is rebuilt on every call, and withDefault supplies Boolean.FALSE as the
        // fallback value.
        return ResolverFactory.create(this.store.configurationRepository, null, 1, null).observe(LensFeature.CAMERA_ONBOARDING_CAROUSEL_SWIPE_TOOLTIP_SHOWN).withDefault(Boolean.FALSE);
    }
}
