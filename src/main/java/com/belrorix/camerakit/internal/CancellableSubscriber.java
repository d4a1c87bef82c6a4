/*
 * Subscriber that relays signals from a shared connection to one downstream and, on termination or
 * cancel, gives its share of that connection back. The inherited boolean makes sure only the first
 * terminal signal or cancel does this. Cancel decrements the connection's subscriber count under
 * the source's lock. When the count reaches zero on a connected connection, it either cleans up at
 * once or schedules a disconnect after the source's timeout.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.CachedObservable;
import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;

public final class CancellableSubscriber<T> extends AtomicBoolean implements Emitter<T>, Cancellable2 {

    public final ResultObserver<? super T> downstream;
    public final CachedObservable<T> source;
    public final RefConnection inner;
    public Cancellable2 upstream;

    public CancellableSubscriber(ResultObserver<? super T> actual, CachedObservable<T> parent, RefConnection inner) {
        this.downstream = actual;
        this.source = parent;
        this.inner = inner;
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        // The upstream is stored and the downstream is told about this subscriber only when
        // SubscriptionHelper.validate accepts the new subscription.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // Only the first terminal signal or cancel wins this flag and releases the connection. An
        // error arriving after that goes to ReactiveHooks rather than being dropped.
        if (compareAndSet(false, true)) {
            source.release(inner);
            downstream.onError(t);
        } else {
            ReactiveHooks.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (compareAndSet(false, true)) {
            source.release(inner);
            downstream.onComplete();
        }
    }

    @Override
    public void update(long n) {
        this.upstream.update(n);
    }

    @Override
    public void cancel() {
        // Upstream is cancelled on every call, even after termination. Only the call that wins the
        // flag changes the connection's count.
        upstream.cancel();
        if (compareAndSet(false, true)) {
            CachedObservable<T> ct = source;
            RefConnection inner = this.inner;
            SequentialDisposable sd;
            // Locking on the source serializes count changes with the other subscribers that share
            // the same connection.
            synchronized (ct) {
                RefConnection p = ct.connection;
                // If the connection has been replaced or cleared, it is left alone, so a stale
                // subscriber never decrements a newer connection's count.
                if (p == null || p != inner) {
                    return;
                }
                long c = --inner.subscriberCount;
                // Example: with two subscribers, the first cancel leaves a count of 1 and returns.
                // The second brings it to 0 and, if the connection is connected, goes on to
                // disconnect.
                if (c != 0L || !inner.connected) {
                    return;
                }
                // A zero timeout disconnects immediately instead of scheduling a timer.
                if (ct.timeout == 0L) {
                    ct.cleanupConnection(inner);
                    return;
                }
                // The timer is attached to the connection while the lock is held. The scheduled
                // task is placed into it after the lock is released.
                sd = new SequentialDisposable();
                inner.timer = sd;
            }
            // Disconnect after the timeout unless a new subscriber arrives first.
            DisposableHelper.set(sd,
                    ct.scheduler.scheduleDirect(inner, ct.timeout, ct.timeUnit));
        }
    }
}
