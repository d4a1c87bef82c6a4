/*
 * Runnable whose delegate runs only while its flag is unset. The flag is set after each run, even
 * if the delegate throws, and dispose sets the same flag, so disposing first means the delegate
 * never runs.
 */
package com.belrorix.camerakit.internal;

import app.lens.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RunOnceRunnable extends AtomicBoolean implements Runnable, Disposable {
    public final Runnable delegate;

    public RunOnceRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public void dispose() {
        lazySet(true);
    }

    @Override
    public boolean isDisposed() {
        return get();
    }

    @Override
    public void run() {
        if (!get()) {
            try {
                this.delegate.run();
            } finally {
                lazySet(true);
            }
        }
    }
}
