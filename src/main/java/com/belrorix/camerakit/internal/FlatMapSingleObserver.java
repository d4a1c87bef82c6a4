/*
 * Inner observer for a flat-map over single-or-empty results. A success stores the value in the
 * parent and sets its state to 2. Completion and error set state 0. Each outcome then calls the
 * parent's drain, which emits or moves on.
 */
package com.belrorix.camerakit.internal;

import app.lens.DisposableResource;
import app.lens.ErrorAccumulator;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSingleObserver<R> extends AtomicReference<DisposableResource> implements ResultObserver<R> {
    public final FlatMapMaybeSubscriber2<?, R> parent;

    public FlatMapSingleObserver(FlatMapMaybeSubscriber2<?, R> parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(DisposableResource d) {
        DisposalHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(R t) {
        FlatMapMaybeSubscriber2<?, R> flatMapMaybeSubscriber2 = this.parent;
        // The item is stored before the state changes, so drain finds it when it sees state 2.
        flatMapMaybeSubscriber2.item = t;
        // 2: a value is waiting to be emitted
        flatMapMaybeSubscriber2.state = 2;
        flatMapMaybeSubscriber2.drain();
    }

    @Override
    public void onComplete() {
        FlatMapMaybeSubscriber2<?, R> flatMapMaybeSubscriber2 = this.parent;
        // Empty completion: no item is stored, so drain moves on without emitting.
        flatMapMaybeSubscriber2.state = 0;
        flatMapMaybeSubscriber2.drain();
    }

    @Override
    public void onError(Throwable throwable) {
        FlatMapMaybeSubscriber2<?, R> flatMapMaybeSubscriber2 = this.parent;
        if (ErrorAccumulator.addError(flatMapMaybeSubscriber2.errors, throwable)) {
            // Unless errors are deferred to the end, the parent's upstream is cancelled at once.
            if (flatMapMaybeSubscriber2.errorMode != FlushMode.END) {
                flatMapMaybeSubscriber2.upstream.dispose();
            }
            flatMapMaybeSubscriber2.state = 0;
            flatMapMaybeSubscriber2.drain();
        } else {
            // An error that addError does not accept goes to the global hook.
            ReactiveHooks.reportError(throwable);
        }
    }
}
