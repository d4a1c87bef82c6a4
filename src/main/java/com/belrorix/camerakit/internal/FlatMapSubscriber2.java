/*
 * Bridges a single-item source to a request-driven stream. onSuccess maps the item to a
 * Subscribable and subscribes this object to it. The inner subscription then arrives through
 * onSubscribe(Cancellable2), and the signals it produces go straight to downstream.
 * deferredRequest and deferredSetOnce share inner and the inherited AtomicLong, so requests made
 * before the inner subscription exists can be handed to it when it arrives. cancel tears down both
 * the upstream and the inner subscription.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.Disposable;
import app.lens.Emitter;
import app.lens.Exceptions;
import app.lens.Function;
import app.lens.Observer2;
import app.lens.Preconditions;
import app.lens.ResultObserver;
import app.lens.Subscribable;

public final class FlatMapSubscriber2<S, T> extends AtomicLong implements Observer2<S>, Emitter<T>, Cancellable2 {
    public Disposable upstream;

    public final ResultObserver<? super T> downstream;

    public final Function<? super S, ? extends Subscribable<? extends T>> mapper;

    public final AtomicReference<Cancellable2> inner;

    public FlatMapSubscriber2(ResultObserver<? super T> actual, Function<? super S, ? extends Subscribable<? extends T>> mapper) {
        this.downstream = actual;
        this.mapper = mapper;
        this.inner = new AtomicReference<Cancellable2>();
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        // Downstream receives this object as its subscription, so its request and cancel calls
        // come back here.
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(S item) {
        Subscribable<? extends T> p;

        try {
            p = Preconditions.checkNotNull(mapper.apply(item), "the mapper returned a null Publisher");
        } catch (Throwable ex) {
            // Fatal errors are rethrown by throwIfFatal. Any other mapper failure, including a
            // null result, goes to downstream.onError, and nothing is subscribed.
            Exceptions.throwIfFatal(ex);
            downstream.onError(ex);
            return;
        }

        p.subscribe(this);
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        SubscriptionHelper.deferredSetOnce(inner, this, s);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        SubscriptionHelper.deferredRequest(inner, this, n);
    }

    @Override
    public void cancel() {
        upstream.dispose();
        SubscriptionHelper.cancel(inner);
    }
}
