/*
 * Sits between an upstream source and a downstream Observer3 so that dispose takes effect at once
 * for events but cancels the upstream on a given scheduler. The inherited AtomicBoolean is the
 * disposed flag; once it is set, onNext and onComplete are dropped and onError goes to
 * ReactiveHooks.reportError. onSubscribe has to run before dispose, because the scheduled
 * canceller reads upstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.Disposable;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.Scheduler;

public final class CancellableObserver<T> extends AtomicBoolean implements Observer3<T>, Disposable {

    public final Observer3<? super T> downstream;
    public final Scheduler scheduler;
    /**
     * Set once in onSubscribe and read later on the scheduler's thread by UpstreamCanceller.
     */
    public Disposable upstream;

    public CancellableObserver(Observer3<? super T> downstream2, Scheduler scheduler2) {
        this.downstream = downstream2;
        this.scheduler = scheduler2;
    }

    @Override
    public void onNext(T b) {
        if (!get()) {
            this.downstream.onNext(b);
        }
    }

    @Override
    public void onError(Throwable th) {
        // After disposal the error is still reported globally, so it is not silently dropped.
        if (get()) {
            ReactiveHooks.reportError(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Only a disposable accepted by DisposableHelper.validate is stored, and downstream gets
        // this wrapper rather than the raw upstream, so its dispose goes through the scheduled
        // path.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (!get()) {
            this.downstream.onComplete();
        }
    }

    // Disposes the upstream on the scheduler, only on the first call.
    @Override
    public void dispose() {
        // The flag flips before the canceller is scheduled, so events arriving while it waits are
        // already filtered by onNext, onError and onComplete.
        if (compareAndSet(false, true)) {
            this.scheduler.schedule(new UpstreamCanceller());
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }


    public final class UpstreamCanceller implements Runnable {
        @Override
        public void run() {
            // Runs on the scheduler; a dispose that comes before onSubscribe leaves upstream null
            // and fails here with NullPointerException.
            CancellableObserver.this.upstream.dispose();
        }
    }


}
