/*
 * Supplies a scheduler for database queries. Each invoke fetches the pool from
 * Scheduling.UNDERLYING_DB_QUERY_POOL and checks it is non-null. It then wraps the pool in a
 * ContextAwareExecutor tagged with the dispatchers' callsite, and wraps that in a new
 * ExecutorScheduler2.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledExecutorService;

import app.lens.ContextAwareExecutor;
import app.lens.ExecutorScheduler2;
import app.lens.Preconditions6;
import app.lens.Scheduling;
import app.lens.ThreadedDispatchers;
import app.lens.ZeroArgFunction;

public final class DbQuerySupplier extends LambdaBase implements ZeroArgFunction {
    public final ThreadedDispatchers executorProvider;

    @Override
    public Object invoke() {
        Scheduling scheduling = Scheduling.INSTANCE;
        Object obj = Scheduling.UNDERLYING_DB_QUERY_POOL.get();
        Preconditions6.checkNotNullExpressionValue(obj, "SnapScheduling.UNDERLYING_DB_QUERY_POOL.get()");
        return new ExecutorScheduler2(new ContextAwareExecutor((ScheduledExecutorService) obj, this.executorProvider.callsite));
    }

    public DbQuerySupplier(ThreadedDispatchers dispatchers) {
        super(0);
        this.executorProvider = dispatchers;
    }
}
