/*
 * Wraps a supplier so that its value is computed once, on the first get, and returned on later
 * calls without taking the lock.
 */
package com.belrorix.camerakit.internal;

import app.lens.Preconditions3;
import app.lens.Supplier2;
import java.io.Serializable;

public class MemoizingSupplier<T> implements Supplier2<T>, Serializable {

    /**
     * Volatile, so a thread that reads true also sees the value written before it.
     */
    public transient volatile boolean initialized;
    public transient T value;

    public MemoizingSupplier(Supplier2<T> delegate) {
        this.delegate = Preconditions3.checkNotNull(delegate);
    }

    /**
     * Only the delegate is serialized, so a deserialized copy calls it again on its first get.
     */
    public final Supplier2<T> delegate;

    @Override
    public T get() {
        // double-checked locking: the delegate is queried at most once
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    // value is written before the volatile flag is set, so readers that see
                    // initialized also see the value.
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "Suppliers.memoize(" + (initialized ? (Object) ("<supplier that returned " + value + ">") : (Object) delegate) + ")";
    }

}
