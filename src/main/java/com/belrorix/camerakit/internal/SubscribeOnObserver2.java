/*
 * Subscribes to a completable source from run, so the subscription happens on whichever thread
 * executes this Runnable, and passes completion and errors straight downstream. Disposal clears
 * both the upstream reference held by the inherited AtomicReference and the innerDisposable.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.CompletableObserver;
import app.lens.CompletableSource;
import app.lens.Disposable;
import app.lens.ExtensionMarker;

public final class SubscribeOnObserver2 extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {

    public final CompletableObserver downstream;
    public final ExtensionMarker source;
    /**
     * Separate slot from the upstream reference; dispose clears it as well.
     */
    public final SequentialDisposable innerDisposable;

    public SubscribeOnObserver2(CompletableObserver completableObserver, ExtensionMarker extensionMarker) {
        this.downstream = completableObserver;
        this.source = extensionMarker;
        this.innerDisposable = new SequentialDisposable();
    }

    @Override
    public void dispose() {
        // Both slots are disposed, so neither the upstream subscription nor the inner work stays
        // alive.
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(this.innerDisposable);
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first upstream disposable; downstream is not notified from here.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    /**
     * source must also be a CompletableSource or this cast fails with ClassCastException.
     */
    @Override
    public void run() {
        ((CompletableSource) this.source).subscribe(this);
    }
}
