/*
 * Inner observer of a flat-map operator. It passes each value straight to downstream and reports
 * its own termination to the parent FlatMapObservableSubscriber by clearing the parent's active
 * flag and calling drain.
 */
package com.belrorix.camerakit.internal;

import app.lens.DisposableResource;
import app.lens.ErrorAccumulator;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybeObserver<R> extends AtomicReference<DisposableResource> implements Observer3<R> {
    public final Observer3<? super R> downstream;
    public final FlatMapObservableSubscriber<?, R> parent;

    public FlatMapMaybeObserver(Observer3<? super R> downstream, FlatMapObservableSubscriber<?, R> parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public void onSubscribe(DisposableResource d) {
        DisposalHelper.setOnce(this, d);
    }

    @Override
    public void onNext(R t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable throwable) {
        FlatMapObservableSubscriber<?, R> flatMapObservableSubscriber = this.parent;
        // When the error is recorded, the parent's upstream is cancelled first unless errors are
        // delayed, then the parent drains; an error addError refuses goes to the global hook.
        if (ErrorAccumulator.addError(flatMapObservableSubscriber.errors, throwable)) {
            if (!flatMapObservableSubscriber.delayErrors) {
                flatMapObservableSubscriber.upstream.dispose();
            }
            flatMapObservableSubscriber.active = false;
            flatMapObservableSubscriber.drain();
        } else {
            ReactiveHooks.reportError(throwable);
        }
    }

    @Override
    public void onComplete() {
        FlatMapObservableSubscriber<?, R> flatMapObservableSubscriber = this.parent;
        // Completion only clears active, and drain decides what happens next.
        flatMapObservableSubscriber.active = false;
        flatMapObservableSubscriber.drain();
    }
}
