/*
 * Subscribes to source again each time the inner observer receives a value. Each completion of
 * source pushes 0 into queue, and every onNext reaching otherObserver calls drain, which starts a
 * new subscription if none is active. Values and errors from source go to downstream through
 * EmissionHelper with the shared errors holder. An error or completion arriving at the inner
 * observer ends the whole chain.
 */
package com.belrorix.camerakit.internal;

import app.lens.DisposableResource;
import app.lens.EmissionHelper;
import app.lens.ObservableSource2;
import app.lens.Observer3;
import app.lens.SerializedSink;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatSubscriber<T> extends AtomicInteger implements Observer3<T>, DisposableResource {
    /**
     * Work-in-progress counter for drain: non-zero while a drain loop runs, counting the requests
     * that arrived meanwhile.
     */
    public final AtomicInteger wip;
    public final SerializedSink<Object> queue;
    public final Observer3<? super T> downstream;
    public final ObservableSource2<T> source;

    public final ThrowableHolder errors = new ThrowableHolder();

    public final AtomicReference<DisposableResource> upstream = new AtomicReference<>();

    public final InnerObserver otherObserver = new InnerObserver();

    /**
     * True while a subscription to source is active; it is cleared in onComplete so that the next
     * drain subscribes again.
     */
    public volatile boolean subscribed;

    public ConcatSubscriber(Observer3<? super T> downstream, SerializedSink<Object> queue, ObservableSource2<T> source) {
        wip = new AtomicInteger();

        this.downstream = downstream;
        this.queue = queue;
        this.source = source;
    }

    public void drain() {
        // Only the caller that raises wip from 0 runs the loop; concurrent callers just increment
        // it, so the running loop repeats for them.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        do {
            if (isDisposed()) {
                return;
            }

            // Subscribes only when no subscription is in progress, so repeated signals do not
            // stack subscriptions.
            if (!subscribed) {
                subscribed = true;
                source.subscribe(this);
            }

        } while (wip.decrementAndGet() != 0);
    }

    @Override
    public void dispose() {
        // Disposes both the current source subscription and the inner observer's subscription.
        DisposalHelper.dispose(upstream);
        DisposalHelper.dispose(otherObserver);
    }

    @Override
    public boolean isDisposed() {
        // The disposed state is read from upstream only.
        return DisposalHelper.isDisposed(upstream.get());
    }

    @Override
    public void onSubscribe(DisposableResource d) {
        DisposalHelper.replace(upstream, d);
    }

    @Override
    public void onNext(T t) {
        EmissionHelper.emitValueToObserver(downstream, t, this, errors);
    }

    @Override
    public void onError(Throwable throwable) {
        // An error from source also cancels the inner observer before downstream is terminated.
        DisposalHelper.dispose(otherObserver);
        EmissionHelper.terminateObserverWithError(downstream, throwable, this, errors);
    }

    @Override
    public void onComplete() {
        DisposalHelper.setOnce(upstream, null);
        // subscribed is cleared before 0 is pushed into queue, so a drain triggered by that value
        // can subscribe again.
        subscribed = false;
        queue.onNext(Integer.valueOf(0));
    }

    // Receives the signals that trigger the next subscription to the source.
    public final class InnerObserver extends AtomicReference<DisposableResource> implements Observer3<Object> {
        @Override
        public void onSubscribe(DisposableResource d) {
            DisposalHelper.replace(this, d);
        }

        @Override
        public void onNext(Object o) {
            // Every value received, whatever it is, triggers a drain.
            ConcatSubscriber.this.drain();
        }

        @Override
        public void onError(Throwable throwable) {
            ConcatSubscriber<T> parent = ConcatSubscriber.this;
            DisposalHelper.dispose(parent.upstream);
            // An error here disposes the source subscription and fails downstream.
            EmissionHelper.terminateObserverWithError(parent.downstream, throwable, parent, parent.errors);
        }

        @Override
        public void onComplete() {
            ConcatSubscriber<T> parent = ConcatSubscriber.this;
            DisposalHelper.dispose(parent.upstream);
            // Completion here ends the repetition: the source is disposed and downstream
            // completes.
            EmissionHelper.completeObserver(parent.downstream, parent, parent.errors);
        }
    }
}
