/*
 * Abstract base for a subscription that is also a pollable queue; extending AtomicLong gives every
 * subclass an atomic long counter inside the object itself.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

import app.lens.ValueStream;

public abstract class BaseQueueSubscription<T>
        extends AtomicLong
        implements ValueStream<T> {

    /**
     * Callers may only poll this queue; offering into it always throws.
     */
    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public abstract T poll();

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract void clear();

    @Override
    public abstract int requestFusion(int mode);

    @Override
    public abstract void request(long n);

    @Override
    public abstract void cancel();
}
