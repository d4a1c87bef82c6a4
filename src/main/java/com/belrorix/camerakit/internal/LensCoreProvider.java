/*
 * Supplies a new ExecutorScheduler2 on every get. The executor is read from the holder's
 * lazyEngine each time and cast to ContextAwareExecutor, so a value of another type fails with
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.ContextAwareExecutor;
import app.lens.ExecutorScheduler2;
import app.lens.LensCoreHolder;
import app.lens.ObjectSupplier;

public final class LensCoreProvider extends LambdaBase implements ObjectSupplier {

    public final LensCoreHolder holder;

    public LensCoreProvider(LensCoreHolder lensCoreHolder) {
        super(0);
        this.holder = lensCoreHolder;
    }

    @Override
    public Object get() {
        return new ExecutorScheduler2((ContextAwareExecutor) this.holder.lazyEngine.getValue());
    }
}
