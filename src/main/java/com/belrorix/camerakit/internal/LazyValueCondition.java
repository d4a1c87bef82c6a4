/*
 * A condition that wraps the executor from a ThreadedDispatchers' networkScheduler lazy value in a
 * new ExecutorScheduler2.
 */
package com.belrorix.camerakit.internal;

import app.lens.Condition;
import app.lens.ContextAwareExecutor;
import app.lens.ExecutorScheduler2;
import app.lens.ThreadedDispatchers;

public final class LazyValueCondition extends LambdaBase implements Condition {
    public final ThreadedDispatchers lazyValue;

    @Override
    public Object evaluate() {
        // getValue is called on every evaluate, and a new scheduler wrapper is built each time.
        return new ExecutorScheduler2((ContextAwareExecutor) lazyValue.networkScheduler.getValue());
    }

    public LazyValueCondition(ThreadedDispatchers lazyValue) {
        super(0);
        this.lazyValue = lazyValue;
    }
}
