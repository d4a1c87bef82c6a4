/*
 * A runnable observer that subscribes to the single source only when run, so the subscription
 * happens on whichever thread runs the task. It passes values and errors straight to the
 * downstream. The upstream Disposable is held in this object itself as an AtomicReference, and a
 * separate SequentialDisposable task slot is held beside it. The dispose method passes both to
 * DisposableHelper.dispose, while isDisposed checks only the upstream reference.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer2;
import app.lens.SingleSource;

public final class SubscribeTaskObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable, Runnable {
    public final Observer2<? super T> downstream;
    public final SingleSource<? extends T> source;
    public final SequentialDisposable task;

    public SubscribeTaskObserver(Observer2<? super T> downstreamObserver, SingleSource<? extends T> upstreamSingle) {
        this.downstream = downstreamObserver;
        this.source = upstreamSingle;
        // A fresh task slot is created for each observer, so its disposal never touches another
        // observer.
        this.task = new SequentialDisposable();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose((AtomicReference)this);
        DisposableHelper.dispose((AtomicReference)this.task);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable)this.get());
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stores the upstream disposable through DisposableHelper.set, which lets a later dispose
        // reach it.
        DisposableHelper.set((AtomicReference)this, disposable);
    }

    @Override
    public void onNext2(T t) {
        this.downstream.onNext2(t);
    }

    @Override
    public void run() {
        // Subscribing here, rather than in the constructor, defers the subscription until the task
        // runs.
        this.source.subscribe(this);
    }
}
