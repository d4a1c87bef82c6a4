/*
 * Wraps a downstream ResultObserver and checks protocol rules before passing signals on. It
 * accepts only one upstream subscription and keeps it in an AtomicReference, while request amounts
 * go into the shared requested counter. Non-positive requests are rejected. Values and terminal
 * signals go through EmissionHelper together with the shared errors container and this
 * AtomicInteger. Once done is set, cancel no longer reaches the upstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.EmissionHelper;
import app.lens.FlowSubscriber;
import app.lens.ResultObserver;

public class SpecCheckingSubscriber<T> extends AtomicInteger implements FlowSubscriber<T>, Cancellable2 {
    public volatile boolean done;
    public final ResultObserver<? super T> downstream;
    public final ThrowableHolder errors;
    public final AtomicLong requested;
    public final AtomicReference<Cancellable2> subscription;
    /**
     * Makes sure only the first onSubscribe call is accepted.
     */
    public final AtomicBoolean subscribed = new AtomicBoolean();
    
    public SpecCheckingSubscriber(ResultObserver<? super T> downstream) {
        this.downstream = downstream;
        this.errors = new ThrowableHolder();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
    }
    
    @Override
    public void onNext(T t) {
        EmissionHelper.emitValueToSubscriber(this.downstream, t, this, this.errors);
    }
    
    @Override
    public void cancel() {
        // After a terminal signal, cancel does nothing.
        if (!this.done) {
            SubscriptionSupport.cancel(this.subscription);
        }
    }
    
    @Override
    public void onSubscribe(Cancellable2 upstream) {
        // Downstream learns of this wrapper before the upstream is attached. Requests it makes
        // meanwhile go through update into requested, which setSubscription receives together with
        // the upstream.
        if (this.subscribed.compareAndSet(false, true)) {
            this.downstream.onSubscribe(this);
            AtomicReference<Cancellable2> atomicReference = this.subscription;
            SubscriptionSupport.setSubscription(atomicReference, this.requested, upstream);
            return;
        }
        // A second subscription is cancelled, the first is cancelled too, and downstream gets
        // IllegalStateException. cancel runs before done is set because cancel ignores calls once
        // done is true.
        upstream.cancel();
        cancel();
        this.done = true;
        EmissionHelper.terminateSubscriberWithError(this.downstream, new IllegalStateException("\u00a72.12 violated: onSubscribe must be called at most once"), this, this.errors);
    }
    
    @Override
    public void onComplete() {
        this.done = true;
        EmissionHelper.completeSubscriber(this.downstream, this, this.errors);
    }
    
    @Override
    public void update(long j) {
        // A zero or negative amount, such as update(0), cancels upstream before done is set and
        // ends downstream with IllegalArgumentException carrying that amount.
        if (j <= 0) {
            cancel();
            this.done = true;
            EmissionHelper.terminateSubscriberWithError(this.downstream, new IllegalArgumentException("\u00a73.9 violated: positive request amount required but it was " + j), this, this.errors);
            return;
        }
        SubscriptionSupport.request(this.subscription, this.requested, j);
    }
    
    @Override
    public void onError(Throwable th) {
        this.done = true;
        EmissionHelper.terminateSubscriberWithError(this.downstream, th, this, this.errors);
    }
}
