/*
 * Observer that forwards items, errors and completion, and fails downstream with TimeoutException
 * if no new item follows the last one within the timeout. Its own long value is an item index, and
 * Long.MAX_VALUE marks termination. Each item increments the index and schedules a NotifyTask
 * carrying the new index, which calls onTimestamp when it fires. Terminal events dispose the
 * scheduler.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractScheduler;
import app.lens.Disposable;
import app.lens.NotifyTask;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.TimeFormatter;
import app.lens.TimestampConsumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver<T> extends AtomicLong implements Observer3<T>, Disposable, TimestampConsumer {
    public final Observer3<? super T> downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final AbstractScheduler scheduler;
    public final SequentialDisposable timer;
    public final AtomicReference<Disposable> upstream;

    public TimeoutObserver(Observer3<? super T> observer3, long timeout, TimeUnit timeUnit, AbstractScheduler abstractScheduler) {
        this.downstream = observer3;
        this.timeout = timeout;
        this.unit = timeUnit;
        this.scheduler = abstractScheduler;
        this.timer = new SequentialDisposable();
        this.upstream = new AtomicReference<>();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.set(this.upstream, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
        this.scheduler.dispose();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(this.upstream.get());
    }

    @Override
    public void onTimestamp(long index) {
        // The timeout wins only if no later item has changed the index. After item 1 the task
        // carries 1; if item 2 has already set the index to 2, compareAndSet(1, MAX) fails and
        // nothing happens.
        if (compareAndSet(index, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.upstream);
            this.downstream.onError(new TimeoutException(TimeFormatter.format(this.timeout, this.unit)));
            this.scheduler.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        long current = get();
        if (current != Long.MAX_VALUE) {
            long next = current + 1;
            if (compareAndSet(current, next)) {
                // The previous timeout task is cancelled first; even if it still fires, its old
                // index no longer matches.
                this.timer.get().dispose();
                this.downstream.onNext(t);
                SequentialDisposable sequentialDisposable = this.timer;
                NotifyTask notifyTask = new NotifyTask(next, this);
                long delay = this.timeout;
                TimeUnit timeUnit = this.unit;
                DisposableHelper.replace(sequentialDisposable, this.scheduler.scheduleDirect(notifyTask, delay, timeUnit));
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // getAndSet makes termination happen once. A second terminal error cannot reach
        // downstream, so it is reported to ReactiveHooks.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            DisposableHelper.dispose(this.timer);
            this.downstream.onError(error);
            this.scheduler.dispose();
            return;
        }
        ReactiveHooks.reportError(error);
    }

    @Override
    public void onComplete() {
        // A completion that arrives after termination is ignored silently.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            DisposableHelper.dispose(this.timer);
            this.downstream.onComplete();
            this.scheduler.dispose();
        }
    }
}
