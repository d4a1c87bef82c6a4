/*
 * Records the running thread during run and clears it afterwards. If the task throws, it is marked
 * DONE and the error is reported to the hook instead of being rethrown.
 */
package com.belrorix.camerakit.internal;

import app.lens.ReactiveHooks;

public final class ThreadTrackingFutureTask extends FutureDisposable implements Runnable {
    public ThreadTrackingFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            this.runner = null;
        } catch (Throwable th) {
            this.runner = null;
            lazySet(DONE);
            ReactiveHooks.reportError(th);
        }
    }
}
