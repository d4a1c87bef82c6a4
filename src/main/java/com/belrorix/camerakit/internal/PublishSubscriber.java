/*
 * Relays one upstream to a set of inner subscriptions through a Callback3 source. Each value,
 * error or completion is first handed to source, and then source.replay runs for every current
 * inner subscription. On termination the observer array is swapped for TERMINATED, so each former
 * inner gets one last replay. The inherited AtomicReference holds the upstream Disposable.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Callback3;
import app.lens.Disposable;
import app.lens.Observer3;
import app.lens.ReactiveHooks;

public final class PublishSubscriber<T> extends AtomicReference<Disposable> implements Observer3<T>, Disposable {

    /**
     * EMPTY and TERMINATED are both empty arrays but separate instances, so the two states are
     * told apart by identity, never by length.
     */
    public static final InnerSubscription3[] EMPTY = new InnerSubscription3[0];
    public static final InnerSubscription3[] TERMINATED = new InnerSubscription3[0];

    public final AtomicReference<InnerSubscription3[]> observers;
    public final Callback3<T> source;
    public final AtomicBoolean connected;

    public boolean done;

    public PublishSubscriber(Callback3<T> source) {
        this.source = source;
        this.observers = new AtomicReference<InnerSubscription3[]>(EMPTY);
        this.connected = new AtomicBoolean();
    }


    @Override
    public void onSubscribe(Disposable d) {
        // drain runs only if setOnce accepted d as the upstream.
        if (DisposableHelper.setOnce(this, d)) {
            drain();
        }
    }

    @Override
    public void onNext(T t) {
        if (!done) {
            source.onNext(t);

            drain();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!done) {
            done = true;

            source.onError(e);

            terminate();
        } else {
            // A second terminal error is not forwarded to source; it goes to
            // ReactiveHooks.reportError instead.
            ReactiveHooks.reportError(e);
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;

            source.onComplete();

            terminate();
        }
    }

    @Override
    public void dispose() {
        observers.set(TERMINATED);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return observers.get() == TERMINATED;
    }

    public void terminate() {
        for (InnerSubscription3<T> inner : observers.getAndSet(TERMINATED)) {
            source.replay(inner);
        }
    }

    @SuppressWarnings("unchecked")
    public void remove(InnerSubscription3<T> inner) {
        // Copy-on-write removal, retried until compareAndSet wins; for example, with [a, b, c] and
        // inner b, j is 1 and the new array is [a, c]. An empty array, including TERMINATED, or an
        // inner that is not found ends the loop with no change.
        for (;;) {
            InnerSubscription3<T>[] a = observers.get();
            int n = a.length;
            if (n == 0) {
                return;
            }
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i].equals(inner)) {
                    j = i;
                    break;
                }
            }
            if (j < 0) {
                return;
            }
            InnerSubscription3<T>[] b;
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new InnerSubscription3[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (observers.compareAndSet(a, b)) {
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void drain() {
        for (InnerSubscription3<T> inner : observers.get()) {
            source.replay(inner);
        }
    }
}
