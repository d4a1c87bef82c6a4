/*
 * Shared subscription object that is also an always-empty queue, for sources that end at once.
 * Each static helper hands INSTANCE to the observer through onSubscribe before sending the error
 * or completion, so the observer always gets onSubscribe first.
 */
package com.belrorix.camerakit.internal;

import app.lens.CompletionObserver;
import app.lens.Observer;
import app.lens.Observer2;
import app.lens.Observer3;
import app.lens.SignalSource;

public enum EmptyDisposable implements SignalSource<Object> {
    INSTANCE,
    NEVER;

    public static void error(Throwable e, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, CompletionObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, Observer2<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, Observer3<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void complete(Observer3<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    @Override
    public int requestFusion(int mode) {
        // Grants asynchronous fusion (bit 2) when asked and nothing else; downstream then finds
        // nothing to poll.
        return mode & 2;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean offer(Object value) {
        // This source never holds items, so any offer fails.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isDisposed() {
        // Only INSTANCE reports disposed; NEVER reports not disposed, and dispose changes neither.
        return this == INSTANCE;
    }
}
