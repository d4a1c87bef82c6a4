/*
 * Keeps one instance in an AtomicReference that starts out holding it. release puts that same
 * instance back when the reference is empty and rejects any other object.
 */
package app.lens;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleInstanceHolder<T> {
    public T instance;
    public final AtomicReference<T> reference;

    public SingleInstanceHolder(T instance) {
        this.instance = instance;
        this.reference = new AtomicReference<>(this.instance);
    }

    // Puts the held instance back if the slot is currently empty.
    public final void release(T obj) {
        // Compares against the instance field, not the reference's content; an unequal object
        // throws IllegalStateException.
        if (!Preconditions.areEqual(obj, this.instance)) {
            throw new IllegalStateException("attempt to release different instance");
        }
        // compareAndSet from null leaves a reference that still holds the instance unchanged, so
        // releasing twice does not fail.
        this.reference.compareAndSet(null, this.instance);
    }
}
