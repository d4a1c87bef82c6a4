/*
 * Relays upstream signals straight to downstream and keeps a fallback source that the inner
 * OtherSubscriber subscribes this same object to. Requests and the upstream subscription pass
 * through deferred helpers, with this AtomicLong holding requests made before a subscription
 * arrives. OtherSubscriber requests everything from its own source. On that source's first item it
 * cancels the source and subscribes the fallback; on completion it subscribes the fallback; on
 * error it forwards the error downstream. cancel stops both the other source and upstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import app.lens.Subscribable;

public final class SwitchIfEmptySubscriber<T> extends AtomicLong implements Emitter<T>, Cancellable2 {
    public final Subscribable<? extends T> fallback;
    public final ResultObserver<? super T> downstream;
    public final OtherSubscriber otherSubscriber;
    public final AtomicReference<Cancellable2> upstream;

    public SwitchIfEmptySubscriber(ResultObserver<? super T> downstream, Subscribable<? extends T> fallback) {
        this.downstream = downstream;
        this.fallback = fallback;
        this.otherSubscriber = new OtherSubscriber();
        this.upstream = new AtomicReference();
    }

    @Override
    public void update(long n) {
        if (SubscriptionHelper.validateRequest(n)) {
            // deferredRequest either forwards n to an existing upstream or accumulates it in this
            // counter until onSubscribe.
            SubscriptionHelper.deferredRequest(this.upstream, this, n);
        }
    }

    @Override
    public void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        // deferredSetOnce keeps the first subscription and hands it any requests gathered so far.
        SubscriptionHelper.deferredSetOnce(this.upstream, this, s);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this.otherSubscriber);
        SubscriptionHelper.cancel(this.upstream);
    }

    public final class OtherSubscriber extends AtomicReference<Cancellable2> implements Emitter<Object> {
        OtherSubscriber() {
        }

        @Override
        public void onNext(Object t) {
            Cancellable2 s = (Cancellable2) this.get();
            if (s != SubscriptionHelper.CANCELLED) {
                // Setting CANCELLED before cancelling makes later signals from this source be
                // ignored, so this path subscribes the fallback a single time.
                this.lazySet(SubscriptionHelper.CANCELLED);
                s.cancel();
                SwitchIfEmptySubscriber.this.fallback.subscribe(SwitchIfEmptySubscriber.this);
            }

        }

        @Override
        public void onError(Throwable t) {
            if (this.get() != SubscriptionHelper.CANCELLED) {
                SwitchIfEmptySubscriber.this.downstream.onError(t);
            } else {
                // An error arriving after this subscriber was cancelled has no downstream to
                // reach, so it goes to the global error hook.
                ReactiveHooks.reportError(t);
            }

        }

        @Override
        public void onComplete() {
            if (this.get() != SubscriptionHelper.CANCELLED) {
                SwitchIfEmptySubscriber.this.fallback.subscribe(SwitchIfEmptySubscriber.this);
            }

        }

        @Override
        public void onSubscribe(Cancellable2 s) {
            if (SubscriptionHelper.setOnce(this, s)) {
                s.update(Long.MAX_VALUE);
            }

        }
    }
}
