/*
 * Observer that takes one success value, maps it to a completable source and subscribes itself to
 * that source, so the final completion or error reaches the downstream observer. The current
 * Disposable is kept in this object's own atomic reference, which dispose and isDisposed act on.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.CompletableBase;
import app.lens.CompletableObserver;
import app.lens.Disposable;
import app.lens.ExtensionMarker;
import app.lens.FatalErrors;
import app.lens.Mapper2;
import app.lens.Observer;
import app.lens.Preconditions;

public final class FlatMapCompletableObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, CompletableObserver, Disposable {

    public final Mapper2<? super T, ? extends ExtensionMarker> mapper;
    public final CompletableObserver downstream;

    public FlatMapCompletableObserver(CompletableObserver downstream,
                                      Mapper2<? super T, ? extends ExtensionMarker> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        ExtensionMarker source;

        try {
            // A null mapper result is turned into an error rather than subscribed to.
            source = Preconditions.checkNotNull(mapper.apply(value),
                    "The mapper returned a null CompletableSource");
        } catch (Throwable ex) {
            // Fatal throwables are rethrown; any other failure is sent downstream through onError.
            FatalErrors.throwIfFatal(ex);
            onError(ex);
            return;
        }

        // If the observer was disposed while the mapper ran, the inner source is never subscribed.
        if (!isDisposed()) {
            ((CompletableBase) source).subscribe(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
