/*
 * Each get call builds a new ContextAwareExecutor from the context that is current at that moment
 * and the shared executor, so the context is read per call, not once at construction.
 */
package com.belrorix.camerakit.internal;

import app.lens.ContextAwareExecutor;
import app.lens.ExecutorDependencies;
import app.lens.NoArgFunction;

public final class DataSourceSupplier extends LambdaBase implements NoArgFunction {
    public final ExecutorDependencies source;
    public DataSourceSupplier(ExecutorDependencies dependencies) {
        super(0);
        source = dependencies;
    }

    @Override
    public Object get() {
        return new ContextAwareExecutor(
                source.contextSource.current(),
                source.executor
        );
    }
}
