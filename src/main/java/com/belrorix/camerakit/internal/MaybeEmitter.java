/*
 * Holds a Disposable in an AtomicReference and signals completion to a downstream observer at most
 * once, then disposes the held resource.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Callback2;
import app.lens.Disposable;
import app.lens.Observer;

public final class MaybeEmitter<T> extends AtomicReference<Disposable> implements Callback2<T>, Disposable {
    public final Observer<? super T> downstream;

    public void complete() {
        // The plain read first skips the atomic swap when the emitter is already disposed.
        Disposable d1 = get();
        if (d1 != DisposableHelper.DISPOSED) {
            // The swap to DISPOSED lets only one caller through, even when complete and dispose
            // race; that caller sends onComplete and then, in finally, disposes the previous
            // resource even if onComplete throws.
            Disposable d = getAndSet(DisposableHelper.DISPOSED);
            if (d != DisposableHelper.DISPOSED) {
                try {
                    downstream.onComplete();
                } finally {
                    if (d != null) {
                        d.dispose();
                    }
                }
            }
        }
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
        // Includes the current reference through AtomicReference.toString.
        return String.format("%s{%s}",
                MaybeEmitter.class.getSimpleName(),
                super.toString());
    }

    public MaybeEmitter(Observer<? super T> downstream) {
        this.downstream = downstream;
    }
}
