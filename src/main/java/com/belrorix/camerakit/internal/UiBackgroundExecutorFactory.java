/*
 * Creates a ScheduledThreadPoolExecutor whose core size is the configuration's computationThreads.
 * Its threads come from the default factory, named with the configured prefix plus "-ui-bg".
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import lens.ThreadFactories;
import app.lens.ThreadPoolScheduler;
import lens.WaitingFlag;

public final class UiBackgroundExecutorFactory extends LambdaBase implements WaitingFlag {
    public final ThreadPoolScheduler config;

    @Override 
    public Object invoke() {
        // A new executor is created on each invoke, so callers must keep the one they get. The -2
        // is passed to the thread factory unchanged.
        return new ScheduledThreadPoolExecutor(this.config.computationThreads, ThreadFactories.DEFAULT.create(this.config.threadNamePrefix + "-ui-bg", -2));
    }

    public UiBackgroundExecutorFactory(final ThreadPoolScheduler config) {
        super(0);
        this.config = config;
    }
}
