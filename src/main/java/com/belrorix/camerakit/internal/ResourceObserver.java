/*
 * A holder for one Disposable that starts at the UNSET marker and moves to DISPOSED. Subclasses
 * supply subscribeActual, which takes a scheduler and an observer and returns a Disposable.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.AbstractScheduler;
import app.lens.CompletionObserver;
import app.lens.Disposable;
import app.lens.ResourceStates;

public abstract class ResourceObserver extends AtomicReference<Disposable> implements Disposable {
    public ResourceObserver() {
        super(ResourceStates.UNSET);
    }

    @Override
    public void dispose() {
        Disposable current;
        // The CAS loop swaps DISPOSED in exactly once. The previously held value is then disposed,
        // unless it was the UNSET placeholder.
        do {
            current = (Disposable) this.get();
            if (current == ResourceStates.DISPOSED) {
                return;
            }
        } while (!this.compareAndSet(current, ResourceStates.DISPOSED));

        if (current != ResourceStates.UNSET) {
            current.dispose();
        }
    }

    public abstract Disposable subscribeActual(AbstractScheduler scheduler, CompletionObserver observer);

    @Override
    public boolean isDisposed() {
        // The held value answers for itself, so the result while UNSET or DISPOSED depends on
        // those markers' own isDisposed.
        return ((Disposable) this.get()).isDisposed();
    }
}
