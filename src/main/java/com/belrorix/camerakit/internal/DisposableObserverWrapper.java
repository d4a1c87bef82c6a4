/*
 * Observer that forwards every signal to the wrapped observer while keeping the upstream
 * Disposable in upstreamRef. It is also a Disposable through its own AtomicReference slot, and
 * dispose clears both slots.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer3;

public final class DisposableObserverWrapper<T> extends AtomicReference<Disposable> implements Observer3<T>, Disposable {
    public final Observer3<? super T> actual;
    public final AtomicReference<Disposable> upstreamRef;

    public DisposableObserverWrapper(Observer3<? super T> observer) {
        actual = observer;
        upstreamRef = new AtomicReference<Disposable>();
    }

    @Override
    public void onNext(T value) {
        actual.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.replace(upstreamRef, d);
    }

    @Override
    public void onComplete() {
        actual.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstreamRef);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Disposal state comes only from this object's own slot, not from upstreamRef.
        return DisposableHelper.isDisposed(get());
    }
}
