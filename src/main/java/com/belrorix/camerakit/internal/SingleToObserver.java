/*
 * Adapts a single-value source to an Observer3: success becomes emit and failure becomes fail,
 * both handled by the FuseableValueQueue base.
 */
package com.belrorix.camerakit.internal;

import app.lens.Disposable;
import app.lens.Observer2;
import app.lens.Observer3;

public final class SingleToObserver<T> extends FuseableValueQueue<T> implements Observer2<T> {

    public Disposable upstream;

    public SingleToObserver(Observer3<? super T> observer3) {
        super(observer3);
    }

    @Override
    public void onError(Throwable th) {
        fail(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Only a disposable accepted by DisposableHelper.validate is stored, and downstream then
        // subscribes to this adapter.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T t) {
        emit(t);
    }

    @Override
    public void dispose() {
        // Runs the base disposal first and then the upstream; upstream is null until onSubscribe
        // has run.
        super.dispose();
        this.upstream.dispose();
    }
}
