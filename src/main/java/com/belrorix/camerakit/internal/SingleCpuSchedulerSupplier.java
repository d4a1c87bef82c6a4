/*
 * Each get call creates a new LensThreadPoolExecutor with one thread, whose factory names threads
 * from the configured prefix plus "-single-cpu" and is passed 10; no executor is shared between
 * calls.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensThreadPoolExecutor;
import app.lens.NoArgFunction;
import app.lens.ThreadFactories;
import app.lens.ThreadPoolScheduler;

public final class SingleCpuSchedulerSupplier extends LambdaBase implements NoArgFunction {
    public final ThreadPoolScheduler config;

    public SingleCpuSchedulerSupplier(ThreadPoolScheduler threadPoolScheduler) {
        super(0);
        config = threadPoolScheduler;
    }

    @Override
    public Object get() {
        return new LensThreadPoolExecutor(
                1,
                ThreadFactories.DEFAULT.newThreadFactory(config.threadNamePrefix + "-single-cpu", 10));
    }
}
