/*
 * Disposable that holds a Cancellable and cancels it at most once; a null reference is what marks
 * it disposed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable;
import app.lens.Disposable;
import app.lens.Exceptions;
import app.lens.ReactiveHooks;

public final class CancellableReference extends AtomicReference<Cancellable> implements Disposable {
    public CancellableReference(Cancellable cancellable) {
        super(cancellable);
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }

    @Override
    public void dispose() {
        // The plain get skips the atomic swap once disposed, and getAndSet then makes sure only
        // one of several racing callers receives the resource and cancels it.
        if (get() != null) {
            Cancellable resource = getAndSet(null);
            if (resource != null) {
                try {
                    resource.cancel();
                } catch (Exception ex) {
                    Exceptions.throwIfFatal(ex);
                    ReactiveHooks.reportError(ex);
                }
            }
        }
    }
}
