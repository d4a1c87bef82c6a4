/*
 * Supplier that wraps the executor from computeScheduler in a new ExecutorScheduler2 on each call;
 * that value must be a ContextAwareExecutor, or the cast fails.
 */
package com.belrorix.camerakit.internal;

import app.lens.ContextAwareExecutor;
import app.lens.ExecutorScheduler2;
import app.lens.QualifiedSchedulers;
import app.lens.ValueSupplier;

public final class ScopedGroupSupplier extends LambdaBase implements ValueSupplier {
    public final QualifiedSchedulers schedulers;

    @Override
    public Object get() {
        return new ExecutorScheduler2((ContextAwareExecutor) this.schedulers.computeScheduler.getValue());
    }

    public ScopedGroupSupplier(QualifiedSchedulers schedulers) {
        super(0);
        this.schedulers = schedulers;
    }
}
