/*
 * Delivers values to a downstream observer and keeps the count of outstanding requests in the
 * inherited AtomicLong. request adds to that count and emit spends one unit for each value it
 * delivers. innerNext decides under a lock whether a value is buffered in queue or passed straight
 * to emit, and after the first direct emission fastPath lets later calls skip the lock. cancel
 * detaches from source once.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.ChunkedBuffer;
import app.lens.Filter;
import app.lens.ResultObserver;
import app.lens.Source2;

public final class ConcurrentSubscriber<T> extends AtomicLong implements Cancellable2, Filter<Object> {

    public final ResultObserver<? super T> downstream;

    public final Source2<T> source;

    public boolean emitting;

    public boolean queueing;

    public ChunkedBuffer<Object> queue;

    public boolean fastPath;
    public volatile boolean cancelled;
    public long index;

    public ConcurrentSubscriber(ResultObserver<? super T> downstream, Source2<T> source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void request(long n) {
        // Only amounts accepted by SubscriptionHelper.validate change the count, and the addition
        // goes through AtomicLongs.getAndAddCapped.
        if (SubscriptionHelper.validate(n)) {
            AtomicLongs.getAndAddCapped(this, n);
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            source.remove(this);
        }
    }


    public void innerNext(Object value, long newIndex) {
        if (cancelled) {
            return;
        }
        if (!fastPath) {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                // A value whose index equals the stored index is dropped, neither emitted nor
                // queued.
                if (index == newIndex) {
                    return;
                }
                if (queueing) {
                    ChunkedBuffer<Object> q = queue;
                    if (q == null) {
                        q = new ChunkedBuffer<Object>(4);
                        queue = q;
                    }
                    q.add(value);
                    return;
                }
                emitting = true;
            }
            // Setting fastPath outside the lock means later calls go straight to emit without
            // rechecking the index or the queueing flag.
            fastPath = true;
        }

        emit(value);
    }

    @Override
    public boolean emit(Object value) {
        if (cancelled) {
            return true;
        }
        if (NotificationLite.isComplete(value)) {
            downstream.onComplete();
            return true;
        }
        if (value instanceof ErrorNotification) {
            downstream.onError(((ErrorNotification) value).error);
            return true;
        }

        long r = get();
        if (r != 0L) {
            @SuppressWarnings("unchecked")
            final T v = (T) value;
            downstream.onNext(v);
            // Long.MAX_VALUE means unbounded demand and is never decremented; otherwise request(2)
            // lets two values through, and a third value cancels and errors.
            if (r != Long.MAX_VALUE) {
                decrementAndGet();
            }
        } else {
            cancel();
            downstream.onError(new CameraKitException("Could not deliver value due to lack of requests"));
            return true;
        }
        return false;
    }

}
