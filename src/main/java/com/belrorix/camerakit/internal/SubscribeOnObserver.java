/*
 * Runs a completion-only upstream first, then subscribes the downstream observer to a value
 * source. Errors from the first stage go straight downstream. On completion, the source is
 * subscribed with a SubscriberWrapper built from this object and the downstream. The object is its
 * own AtomicReference, holding the current upstream Disposable that dispose and isDisposed act on.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.CompletionObserver;
import app.lens.Disposable;
import app.lens.Observer2;
import app.lens.SubscriberWrapper;
import app.lens.ValueSource;

public final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements CompletionObserver, Disposable {
    public final Observer2<? super T> downstream;
    public final ValueSource<T> source;

    public SubscribeOnObserver(Observer2<? super T> observer2, ValueSource<T> valueSource) {
        this.downstream = observer2;
        this.source = valueSource;
    }

    @Override
    // app.lens.CompletionObserver
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    // app.lens.CompletionObserver
    public void onSubscribe(Disposable disposable) {
        // downstream.onSubscribe is called only when setOnce succeeds, and this object is handed
        // over as the handle, so disposing it acts on the stored upstream.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    // app.lens.CompletionObserver
    public void onComplete() {
        // The value source is subscribed only after the first stage completes; if that stage
        // errors, the source is never subscribed.
        this.source.subscribe(new SubscriberWrapper<>(this, this.downstream));
    }

    @Override
    // app.lens.Disposable
    public void dispose() {
        DisposableHelper.dispose((AtomicReference) this);
    }

    @Override
    // app.lens.Disposable
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
