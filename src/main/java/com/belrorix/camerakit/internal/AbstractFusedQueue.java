/*
 * Base for queue-shaped streams whose items reach consumers only through poll: offer is final and
 * always throws, so no subclass can accept pushed values. The inherited AtomicInteger gives each
 * subclass an atomic int of state next to the cancel, clear, request and fusion operations.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

import app.lens.ValueStream;

public abstract class AbstractFusedQueue<T> extends AtomicInteger implements ValueStream<T> {
    @Override
    public abstract void cancel();

    @Override
    public abstract void clear();

    @Override
    public abstract boolean isEmpty();

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Subclasses may fail a poll with IOException or NoSuchAlgorithmException, so every caller of
     * poll has to handle both checked exceptions.
     */
    @Override
    public abstract T poll() throws IOException, NoSuchAlgorithmException;

    @Override
    public abstract void request(long j);

    @Override
    public abstract int requestFusion(int i);
}
