/*
 * Each produce call creates a new ExecutorScheduler around the executor service of the stored
 * ExecutorScheduler2, passing false as its second argument. Every scheduler returned wraps the
 * same executor service.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ExecutorService;

import app.lens.ExecutorScheduler;
import app.lens.ExecutorScheduler2;
import app.lens.Producer;
import app.lens.Providers;
import app.lens.Scheduler;

public final class ExecutorProvider extends LambdaBase implements Producer {

    public final ExecutorScheduler2 executorScheduler;

    public ExecutorProvider(ExecutorScheduler2 executorScheduler2) {
        super(0);
        this.executorScheduler = executorScheduler2;
    }

    @Override
    public Object produce() {
        ExecutorService executorService = this.executorScheduler.executorService;
        Scheduler scheduler = Providers.mainThread;
        return new ExecutorScheduler(executorService, false);
    }
}
