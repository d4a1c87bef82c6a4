/*
 * Subscriber that passes at most limit items downstream, then cancels upstream and completes. The
 * AtomicBoolean value marks whether the first request has been seen. A first request at least as
 * large as the limit is turned into an unbounded upstream request, since no more than limit items
 * will be forwarded anyway.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.Cancellable2;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import lens.StreamSubscriber;

public final class TakeSubscriber<T> extends AtomicBoolean implements StreamSubscriber<T>, Cancellable2 {
    public final ResultObserver<? super T> downstream;
    public final long limit;

    public Cancellable2 upstream;
    public long remaining;
    public boolean done;

    public TakeSubscriber(final ResultObserver<? super T> downstream, final long remaining) {
        this.downstream = downstream;
        this.limit = remaining;
        this.remaining = remaining;
    }

    @Override
    public void update(long n) {
        if (!SubscriptionChecks.validateRequest(n)) {
            return;
        }
        // Only the first request can win the compare-and-set. For example, with limit 3 a first
        // request of 5 asks upstream for Long.MAX_VALUE, while a later request of 5, or a first
        // request of 2, is passed on as is.
        if (!this.get() && this.compareAndSet(false, true) && n >= this.limit) {
            this.upstream.update(Long.MAX_VALUE);
        } else {
            this.upstream.update(n);
        }
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void onSubscribe(final Cancellable2 t) {
        if (SubscriptionChecks.validateSubscription(this.upstream, t)) {
            this.upstream = t;
            // A zero limit cancels upstream straight away and completes downstream, without ever
            // handing this subscriber to downstream.
            if (this.limit == 0L) {
                t.cancel();
                this.done = true;
                EmptySubscription.complete(this.downstream);
            } else {
                this.downstream.onSubscribe(this);
            }
        }
    }

    @Override
    public void onNext(final T t) {
        if (!this.done) {
            final long remaining = this.remaining;
            // The decrement happens before the check. With limit 2, the first item takes remaining
            // from 2 to 1 and is forwarded; the second takes it to 0, is forwarded, and then
            // triggers cancel and completion.
            this.remaining = remaining - 1L;
            if (remaining > 0L) {
                // This is computed before the downstream call, so the last-item decision is taken
                // before downstream runs.
                final boolean b = this.remaining == 0L;
                this.downstream.onNext(t);
                if (b) {
                    this.upstream.cancel();
                    this.onComplete();
                }
            }
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(final Throwable t) {
        if (!this.done) {
            this.done = true;
            // Upstream is cancelled before the error is forwarded. Errors after termination go to
            // the global hook.
            this.upstream.cancel();
            this.downstream.onError(t);
        } else {
            ReactiveHooks.reportError(t);
        }
    }
}
