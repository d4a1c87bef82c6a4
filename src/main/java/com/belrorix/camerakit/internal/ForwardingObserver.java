/*
 * Passes every signal straight to a downstream observer while holding its upstream Disposable and
 * a separate SequentialDisposable. Disposing disposes both, but isDisposed reflects only the
 * upstream reference. None of the signal methods check the disposed state before forwarding.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer;

public final class ForwardingObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final SequentialDisposable resources;

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(resources);
    }

    public ForwardingObserver(Observer<? super T> actual) {
        this.downstream = actual;
        this.resources = new SequentialDisposable();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable s) {
        // DisposableHelper.set stores the upstream in this reference, so dispose can later cancel
        // it.
        DisposableHelper.set(this, s);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
