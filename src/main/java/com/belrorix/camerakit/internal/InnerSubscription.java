/*
 * Tracks one downstream subscriber's outstanding request for a SourcePublisher. The AtomicLong
 * value holds that amount, where Long.MIN_VALUE marks cancellation and Long.MAX_VALUE an unbounded
 * request. update and cancel both go through this value and then make the parent drain.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.Disposable;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;

public final class InnerSubscription<T> extends AtomicLong implements Cancellable2, Disposable {
    public final ResultObserver<? super T> downstream;
    public final SourcePublisher<T> parent;
    public Object value;
    public boolean emitting;
    public boolean missed;
    public final AtomicLong requested;

    public InnerSubscription(SourcePublisher<T> parent, ResultObserver<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
        this.requested = new AtomicLong();
    }

    @Override
    public void update(long n) {
        if (SubscriptionHelper.validateRequest(n)
                && AtomicLongs.getAndAddCappedSigned(this, n) != Long.MIN_VALUE) {
            AtomicLongs.getAndAddCapped(this.requested, n);
            this.parent.drain();
            this.parent.subscribers.add(this);
        }

    }

    @Override
    public void cancel() {
        this.dispose();
    }

    @Override
    public void dispose() {
        // getAndSet(MIN_VALUE) lets cancellation run once; a second dispose sees MIN_VALUE and
        // does nothing.
        if (this.getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            this.parent.remove(this);
            this.parent.drain();
            this.value = null;
        }

    }

    @Override
    public boolean isDisposed() {
        return this.get() == Long.MIN_VALUE;
    }

    /**
     * Subtracts n emitted items from the outstanding request in a CAS loop and returns the
     * remainder; for example, 5 requested minus 2 produced leaves 3. Cancelled and unbounded
     * values are returned unchanged. An overdraw reports an IllegalStateException and clamps the
     * value to 0.
     */
    public long produced(long n) {
        long r;
        long u;
        do {
            r = this.get();
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }

            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            u = r - n;
            if (u < 0L) {
                ReactiveHooks.reportError(new IllegalStateException("More produced than requested: " + u));
                u = 0L;
            }
        } while (!this.compareAndSet(r, u));

        return u;
    }
}
