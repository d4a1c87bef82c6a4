/*
 * Zero-argument function that builds a new executor scheduler on each call. It wraps the parent's
 * thread pool, read through `threadPool.getValue()`, in a `CallsiteExecutorService` tagged with
 * the parent's callsite.
 */
package com.belrorix.camerakit.internal;

import app.lens.CallsiteExecutorService;
import app.lens.ExecutorScheduler2;
import app.lens.ExecutorsComponent;
import app.lens.NamedThreadPoolExecutor;
import app.lens.NullaryFunction;

public final class StateProvider extends LambdaBase implements NullaryFunction {
    public final ExecutorsComponent parent;

    @Override
    public Object obj_get() {
        // The pool value is cast to `NamedThreadPoolExecutor`, so a differently typed value fails
        // here.
        return new ExecutorScheduler2(new CallsiteExecutorService(
                (NamedThreadPoolExecutor) this.parent.executors.threadPool.getValue(),
                this.parent.callsite
        ));
    }

    public StateProvider(ExecutorsComponent parent) {
        super(0);
        this.parent = parent;
    }
}
