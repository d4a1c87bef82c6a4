package com.belrorix.camerakit.internal;

import app.lens.ValueProvider;

/**
 * Supplier of an animation duration: the base duration is scaled by a factor from another
 * provider, with the factor clamped to between 0.001 and 1.
 */
public final class ScaledDurationProvider extends LambdaBase implements ValueProvider {
    public final long baseDuration;
    public final ValueProvider scaleProvider;

    public ScaledDurationProvider(long durationInMs, ValueProvider scaleProvider) {
        super(0);
        this.baseDuration = durationInMs;
        this.scaleProvider = scaleProvider;
    }

    @Override
    public Object get() {
        float animationScale = ((Number) scaleProvider.get()).floatValue();
        // Examples with a base of 300 ms: scale 0.5 gives 150, scale 2 is capped at 1 and gives
        // 300, scale 0 is raised to 0.001 and gives 0.3, which truncates to 0.
        return (long) (baseDuration * Math.min(1.0f, Math.max(0.001f, animationScale)));
    }

    
}
