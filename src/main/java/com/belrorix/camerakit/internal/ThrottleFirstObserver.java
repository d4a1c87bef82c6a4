package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.AbstractScheduler;
import app.lens.Disposable;
import app.lens.Observer3;
import app.lens.ReactiveHooks;

/**
 * Observer that passes on the first item and then drops items until a timer scheduled on the
 * worker clears the throttle after the given period. The inherited reference holds the pending
 * timer's disposable. The run method is the timer task and clears the throttled flag. Terminal
 * signals are forwarded once and dispose the worker. A second terminal signal is either reported
 * or ignored.
 */
public final class ThrottleFirstObserver<T> extends AtomicReference<Disposable>
        implements Observer3<T>, Disposable, Runnable {
    public final Observer3<? super T> downstream;
    public final long periodMillis;
    public final TimeUnit timeUnit;
    public final AbstractScheduler worker;
    /**
     * Volatile because run sets it from the worker's thread while onNext reads it on the upstream
     * thread.
     */
    public volatile boolean throttled;
    public boolean done;
    public Disposable upstream;

    public ThrottleFirstObserver(Observer3<? super T> downstream,
                                 long periodMillis, TimeUnit timeUnit, AbstractScheduler worker) {
        this.downstream = downstream;
        this.periodMillis = periodMillis;
        this.timeUnit = timeUnit;
        this.worker = worker;
    }


    @Override
    public void onNext(T v) {
        // An item is dropped while a timer window is open or after a terminal signal.
        if (throttled || done) {
            return;
        }
        throttled = true;

        downstream.onNext(v);

        // Any earlier timer is disposed before the new one is stored, so only one pending reset
        // exists.
        Disposable current = get();
        if (current != null) {
            current.dispose();
        }

        // For example, with a period of 500 ms, an item at t=0 passes, items at 100 and 400 are
        // dropped, and an item at 600 passes again.
        DisposableHelper.replace(this, worker.scheduleDirect(this, periodMillis, timeUnit));
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A second error cannot go downstream, so it is reported to the global hook instead.
            ReactiveHooks.reportError(t);
            return;
        }
        done = true;
        downstream.onError(t);
        worker.dispose();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Upstream is stored, and this object handed downstream, only when
        // DisposableHelper.validate accepts it.
        if (DisposableHelper.validate(upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
        worker.dispose();
    }

    @Override
    public void dispose() {
        // Requires onSubscribe to have stored upstream first. The worker is disposed too, which
        // also stops any pending timer.
        upstream.dispose();
        worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        // Disposal state is taken from the worker, so a terminal signal, which disposes the
        // worker, also makes this report disposed.
        return worker.isDisposed();
    }

    @Override
    public void run() {
        throttled = false;
    }
}
