/*
 * Subscriber that extends AtomicLong so the long value counts outstanding downstream demand. It
 * requests everything from upstream and passes items downstream while demand remains, handing
 * other items to onNextConsumer. A done flag stops terminal signals from being delivered twice.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import lens.FatalErrors;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import lens.StreamSubscriber;
import app.lens.ValueConsumer2;

public final class DoOnNextSubscriber<T> extends AtomicLong implements StreamSubscriber<T>, Cancellable2 {
    public final ResultObserver<? super T> downstream;
    public final ValueConsumer2<? super T> onNextConsumer;

    public Cancellable2 upstream;
    public boolean done;

    public DoOnNextSubscriber(final ResultObserver<? super T> downstream, final ValueConsumer2<? super T> onNextConsumer) {
        this.downstream = downstream;
        this.onNextConsumer = onNextConsumer;
    }

    /**
     * Downstream requests are validated, then added to this object's own counter instead of being
     * passed upstream.
     */
    @Override
    public void update(long n) {
        if (SubscriptionChecks.validateRequest(n)) {
            AtomicLongs.addRequested(this, n);
        }
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void onSubscribe(final Cancellable2 upstream) {
        // Validation rejects a second subscription, so upstream is set only once.
        if (SubscriptionChecks.validateSubscription(this.upstream, upstream)) {
            this.upstream = upstream;
            // Downstream gets this object as its subscription before the unbounded upstream
            // request, so later requests land on this counter.
            this.downstream.onSubscribe(this);
            upstream.update(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(final T obj) {
        if (!this.done) {
            // With demand left, the item is forwarded and the demand drops by one. For example,
            // after update(2) two items pass and the count returns to 0.
            if (this.get() != 0L) {
                this.downstream.onNext(obj);
                AtomicLongs.subtractRequested(this, 1L);
            } else {
                try {
                    this.onNextConsumer.accept(obj);
                } catch (final Throwable t) {
                    // Fatal errors are rethrown; any other error from the consumer cancels
                    // upstream and ends the stream through onError.
                    FatalErrors.throwIfFatal(t);
                    this.upstream.cancel();
                    this.onError(t);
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
        // Errors that arrive after termination go to the global hook instead of downstream.
        if (this.done) {
            ReactiveHooks.reportError(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }
}
