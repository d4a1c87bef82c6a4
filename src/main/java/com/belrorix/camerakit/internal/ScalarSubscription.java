/*
 * Subscription that emits one fixed value, using the inherited integer as its state: 0 before
 * emission, 1 once emitted or polled, 2 after cancel. It can also act as a fused queue holding
 * that single value.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.ResultObserver;
import app.lens.ValueStream;

public final class ScalarSubscription<T> extends AtomicInteger implements ValueStream<T> {

    public final ResultObserver<? super T> subscriber;

    public final T value;

    public ScalarSubscription(ResultObserver<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }

        // The compareAndSet from 0 lets only the first valid request emit; onComplete is skipped
        // if cancel ran during onNext.
        if (compareAndSet(0, 1)) {
            ResultObserver<? super T> s = subscriber;
            s.onNext(value);
            if (get() != 2) {
                s.onComplete();
            }
        }
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    @Override
    public int requestFusion(int mode) {
        // Keeps only the lowest mode bit, so asking for 7 returns 1 and asking for 2 returns 0.
        return mode & 1;
    }

    @Override
    public boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public T poll() {
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public void clear() {
        lazySet(1);
    }
}
