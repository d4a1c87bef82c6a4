/*
 * Subscriber that turns upstream errors into items for a handler processor, while completion
 * passes straight through to downstream.
 */
package com.belrorix.camerakit.internal;

import app.lens.Cancellable2;
import app.lens.ResultObserver;
import app.lens.SerializableObservable;

public final class ErrorHandlingSubscriber<T> extends RedoSubscriberBase<T, Throwable> {
    @Override
    public void onError(Throwable error) {
        setSubscription(InertSubscription.INSTANCE);
        // Moves this round's produced count into markProduced and zeroes it, so the next round
        // counts from zero.
        long produced = this.produced;
        if (produced != 0) {
            this.produced = 0;
            markProduced(produced);
        }
        // Asks receiver for one signal before handing the error to the processor.
        this.receiver.update(1);
        ((ResultObserver) this.processor).onNext(error);
    }

    public ErrorHandlingSubscriber(ResultObserver<? super T> resultObserver, SerializableObservable<Throwable> subscription, Cancellable2 cancellable2) {
        super(resultObserver, subscription, cancellable2);
    }

    @Override
    public void onComplete() {
        this.receiver.cancel();
        this.downstream.onComplete();
    }
}
