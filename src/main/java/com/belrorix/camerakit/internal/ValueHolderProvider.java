/*
 * Zero-argument function that wraps the holder's event processor in a new
 * `DeferredSourceObservable` on each call. The processor is read from the holder at call time, not
 * at construction.
 */
package com.belrorix.camerakit.internal;

import app.lens.DeferredSourceObservable;
import app.lens.EventProcessor;
import app.lens.LensEventSource2;
import app.lens.NullaryFunction;

public final class ValueHolderProvider extends LambdaBase implements NullaryFunction {
    public final LensEventSource2 holder;

    @Override
    public Object obj_get() {
        EventProcessor processor = this.holder.processor;
        return new DeferredSourceObservable<>(processor);
    }

    public ValueHolderProvider(LensEventSource2 holder) {
        super(0);
        this.holder = holder;
    }
}
