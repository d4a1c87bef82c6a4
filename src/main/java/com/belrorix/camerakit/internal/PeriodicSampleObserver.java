/*
 * Samples an upstream: each value overwrites the one held in this AtomicReference, and a periodic
 * timer started at subscription calls run on the scheduler. emit is left to subclasses, which can
 * use emitPending to take and clear the held value. An error cancels the timer and is forwarded at
 * once. Completion cancels the timer and then calls emit so a subclass can flush the last value.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer3;
import app.lens.Scheduler;

/**
 *  Notify downstream once per period, emitting most recently available item if available.
 */
public abstract class PeriodicSampleObserver<T> extends AtomicReference<T> implements Observer3<T>, Disposable, Runnable {
    
    public final AtomicReference<Disposable> timerDisposable = new AtomicReference<>();

    public final Observer3<? super T> downstream;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public Disposable upstream;

    public PeriodicSampleObserver(Observer3<? super T> slowDownstream, long period, TimeUnit unit, Scheduler scheduler) {
        this.downstream = slowDownstream;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void onNext(T t) {
        // Values replace each other between ticks: if 1, 2 and 3 arrive within one period, only 3
        // can be emitted.
        lazySet(t);
    }

    @Override
    public void onError(Throwable t) {
        DisposableHelper.dispose(timerDisposable);
        // The held value is not emitted before the error.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(timerDisposable);
        emit();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(timerDisposable);
        upstream.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            // Downstream gets its subscription before the timer starts, so it can dispose before
            // any tick.
            downstream.onSubscribe(this);
            // The initial delay equals the period, so the first tick comes one full period after
            // subscription.
            Disposable timer = scheduler.schedulePeriodicallyDirect(this, period, period, unit);
            DisposableHelper.replace(timerDisposable, timer);
        }
    }

    public abstract void emit();

    public void emitPending() {
        // getAndSet(null) clears the slot, so a period with no new value emits nothing and no
        // value is sent twice.
        T value = getAndSet(null);
        if (value != null) {
            downstream.onNext(value);
        }
    }
}
