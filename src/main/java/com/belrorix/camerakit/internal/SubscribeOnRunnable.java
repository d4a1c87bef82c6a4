/*
 * Subscribes to a source on the scheduler's thread and relays its signals to the downstream. run
 * records that thread and then subscribes. Requests that arrive before the upstream subscription
 * exists are summed in requested and drained once it does. After that, requests go straight to the
 * upstream, or through the scheduler when they come from another thread and directRequest is
 * false. A terminal signal or cancel disposes the scheduler.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.AbstractScheduler;
import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.RequestTask;
import app.lens.ResultObserver;
import app.lens.Subscribable;

/**
 * Subscribes to the source on the scheduler's thread and forwards requests either directly or
 * through the scheduler.
 *
 * @param <T> the value type to receive
 */
public final class SubscribeOnRunnable<T> extends AtomicReference<Thread>
        implements Emitter<T>, Cancellable2, Runnable {

    public final ResultObserver<? super T> downstream;

    public final AbstractScheduler scheduler;

    public Subscribable<T> source;

    public final AtomicReference<Cancellable2> upstream;

    public final AtomicLong requested;

    public final boolean directRequest;

    public SubscribeOnRunnable(
            ResultObserver<? super T> actual,
            AbstractScheduler scheduler,
            Subscribable<T> source,
            boolean requestOn) {
        this.downstream = actual;
        this.scheduler = scheduler;
        this.source = source;
        this.upstream = new AtomicReference<>();
        this.requested = new AtomicLong();
        // requestOn false makes every request direct, whatever thread it comes from.
        this.directRequest = !requestOn;
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        if (SubscriptionHelper.setOnce(upstream, s)) {
            // Takes and clears any requests that built up before subscription, so each one is
            // forwarded exactly once.
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                requestOn(r, s);
            }
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
        scheduler.dispose();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
        scheduler.dispose();
    }

    @Override
    public void update(final long n) {
        // Only requests that SubscriptionHelper.validateRequest accepts are counted or forwarded.
        if (SubscriptionHelper.validateRequest(n)) {
            Cancellable2 s = upstream.get();
            if (s != null) {
                requestOn(n, s);
            } else {
                // The second read of upstream covers an onSubscribe that ran between the first
                // read and this add. Example: update(5) adds 5, sees the subscription and drains
                // 5. Because getAndSet clears the counter, onSubscribe cannot drain the same 5
                // again.
                AtomicLongs.add(requested, n);
                s = upstream.get();
                if (s != null) {
                    long r = requested.getAndSet(0L);
                    if (r != 0L) {
                        requestOn(r, s);
                    }
                }
            }
        }
    }

    public void requestOn(final long n, final Cancellable2 s) {
        // A request is made in place when directRequest is set or when it comes from the thread
        // recorded by run. Otherwise a RequestTask carries it onto the scheduler.
        if (directRequest || Thread.currentThread() == get()) {
            s.update(n);
        } else {
            scheduler.schedule2(new RequestTask(s, n));
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(upstream);
        scheduler.dispose();
    }

    @Override
    public void run() {
        // The thread is recorded before subscribing, so requests made during the subscription on
        // this thread are recognized as local.
        lazySet(Thread.currentThread());
        Subscribable<T> src = source;
        // The source field is cleared before subscribing, so the reference is not kept once
        // subscribed. A second run would find it null.
        source = null;
        src.subscribe(this);
    }
}
