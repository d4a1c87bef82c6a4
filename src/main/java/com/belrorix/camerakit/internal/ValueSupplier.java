/*
 * No-argument factory that builds a new DelayedDistinctTransformer from the held mapper's
 * scheduler on each invoke, so every call yields a separate instance.
 */
package com.belrorix.camerakit.internal;

import app.lens.DelayedDistinctTransformer;
import app.lens.LazyScheduleMapper;
import app.lens.NoArgFunction;

public final class ValueSupplier extends LambdaBase implements NoArgFunction {
    public final LazyScheduleMapper source;

    public ValueSupplier(LazyScheduleMapper lazyScheduleMapper) {
        super(0);
        this.source = lazyScheduleMapper;
    }

    @Override
    public final Object invoke() {
        return new DelayedDistinctTransformer(this.source.scheduler);
    }
}
