/*
 * Delivers at most one terminal signal, either a success value or an error. The AtomicReference
 * this class extends holds the current resource, and terminating swaps in
 * DisposableHelper.DISPOSED. Only the call that makes that swap signals downstream and disposes
 * the resource it replaced. Any later onSuccess or onError does nothing.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer2;
import app.lens.TypedMarker3;

/**
 * Delivers at most one success value or error to its downstream observer.
 *
 * @param <T> the value type of this single-value emitter.
 */
public final class SingleEmitter<T> extends AtomicReference<Disposable> implements TypedMarker3<T>, Disposable {
    
    public final Observer2<? super T> downstream;

    public SingleEmitter(Observer2<? super T> downstream) {
        this.downstream = downstream;
    }

    public void onSuccess(T t) {
        // The plain get avoids a write when already terminated; getAndSet then settles a race, so
        // only one thread sees a non-DISPOSED previous value.
        Disposable d = get();
        DisposableHelper disposable = DisposableHelper.DISPOSED;
        if (d != disposable) {
            d = getAndSet(disposable);
            if (d != disposable) {
                try {
                    // A null success value is delivered to downstream as an error, not as a value.
                    if (t == null) {
                        downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        downstream.onNext2(t);
                    }
                } finally {
                    // The finally block disposes the previous resource even if downstream throws.
                    if (d != null) {
                        d.dispose();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when this call delivered the error; false means the emitter had already
     * terminated, so the caller can handle the error elsewhere.
     */
    public boolean onError(Throwable t) {
        if (t == null) {
            // null is replaced before the state check, so downstream never receives a null error.
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        Disposable d = get();
        DisposableHelper disposable = DisposableHelper.DISPOSED;
        if (d != disposable) {
            d = getAndSet(disposable);
            if (d != disposable) {
                try {
                    downstream.onError(t);
                    return true;
                } finally {
                    if (d != null) {
                        d.dispose();
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public String toString() {
        return String.format("%s{%s}", SingleEmitter.class.getSimpleName(), super.toString());
    }
}
