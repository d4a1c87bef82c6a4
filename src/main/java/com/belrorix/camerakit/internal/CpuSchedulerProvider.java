/*
 * Supplies an executor for CPU work: provide reads the shared UNDERLYING_CPU_POOL, checks that it
 * is not null, casts it to ScheduledExecutorService and wraps it, together with the dispatcher
 * component's callsite, in a new ContextAwareExecutor.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;

import app.lens.Callsite;
import app.lens.ContextAwareExecutor;
import app.lens.Preconditions6;
import app.lens.Provider2;
import app.lens.SnapScheduling;
import app.lens.ThreadedDispatchers;

public final class CpuSchedulerProvider extends LambdaBase implements Provider2 {

    public final ThreadedDispatchers lensThreadDispatchersComponent;

    public CpuSchedulerProvider(ThreadedDispatchers lensThreadDispatchersComponent) {
        super(0);
        this.lensThreadDispatchersComponent = lensThreadDispatchersComponent;
    }

    @Override
    public Object provide() {
        SnapScheduling snapScheduling = SnapScheduling.INSTANCE;
        Object pool = SnapScheduling.UNDERLYING_CPU_POOL.get();
        Preconditions6.checkExpressionValueIsNotNull(pool, "SnapScheduling.UNDERLYING_CPU_POOL.get()");
        ScheduledExecutorService service = (ScheduledExecutorService) pool;
        Callsite callsite = this.lensThreadDispatchersComponent.callsite;
        // Each provide call builds a new ContextAwareExecutor around whatever pool get() returns
        // at that moment.
        return new ContextAwareExecutor(service, callsite);
    }
}
