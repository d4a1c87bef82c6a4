/*
 * Moves delivery of a single success or error onto a scheduler. The callback stores the value or
 * error and schedules this object, and `run` later hands the stored result downstream. The held
 * `Disposable` is first the upstream and then the scheduled task, so `dispose` reaches whichever
 * is current.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer2;
import app.lens.Scheduler;

public final class SingleObserveOnObserver<T> extends AtomicReference<Disposable>
implements Observer2<T>, Disposable, Runnable {
    public final Observer2<? super T> downstream;

    public final Scheduler scheduler;

    public T value;
    public Throwable error;

    public SingleObserveOnObserver(Observer2<? super T> downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Downstream receives this object rather than the upstream, so its `dispose` also covers
        // the scheduled delivery.
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        // The scheduled task takes the upstream's place in the held slot.
        DisposableHelper.replace(this, scheduler.schedule(this));
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        DisposableHelper.replace(this, scheduler.schedule(this));
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void run() {
        // The error is checked first; with no error, the stored value is delivered even if it is
        // null.
        Throwable ex = error;
        if (ex != null) {
            downstream.onError(ex);
        } else {
            downstream.onSuccess(value);
        }
    }
}
