/*
 * Disposal is tracked by the stored `Future` itself. Two sentinel tasks mark completion (`DONE`)
 * and disposal (`FINISHED`), and `setFuture` and `dispose` race on that slot with compare-and-set.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Functions;

/**
 * A Disposable container that manages a Future task.
 */
public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    public final Runnable task;

    /**
     * Thread running the task; a cancel made from that same thread does not interrupt it.
     */
    public Thread runner;

    public FutureDisposable(Runnable task) {
        this.task = task;
    }

    /**
     * The two sentinels are compared by identity only, never run.
     */
    public static final FutureTask<Void> DONE = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    /**
     * Retries until the swap succeeds. After `DONE` the future is ignored, and after `FINISHED` it
     * is cancelled immediately, with interruption only when the caller is not `runner`.
     */
    public final void setFuture(Future<?> future) {
        for (;;) {
            Future<?> a = get();
            if (a == DONE) {
                return;
            }
            if (a == FINISHED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(a, future)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        // The compare-and-set to `FINISHED` lets only one caller cancel. A null slot means no
        // future yet, and a later `setFuture` will see `FINISHED` and cancel it.
        if (f != DONE && f != FINISHED && compareAndSet(f, FINISHED)) {
            if (f != null) {
                f.cancel(runner != Thread.currentThread());
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> a = get();
        return a == DONE || a == FINISHED;
    }
}
