/*
 * Supplies an AsyncExecutorGate around the ContextAwareExecutor taken from the holder's executor
 * value.
 */
package com.belrorix.camerakit.internal;

import lens.AsyncExecutorGate;
import app.lens.ContextAwareExecutor;
import lens.ProviderHolder;
import lens.WaitingFlag;

public final class ProviderHolderFactory extends LambdaBase implements WaitingFlag {
    public final ProviderHolder providerHolder;

    @Override 
    public Object invoke() {
        // The value is read and cast on every invoke, so each call builds a new gate around the
        // current executor.
        return new AsyncExecutorGate((ContextAwareExecutor) this.providerHolder.executor.getValue());
    }

    public ProviderHolderFactory(final ProviderHolder providerHolder) {
        super(0);
        this.providerHolder = providerHolder;
    }
}
