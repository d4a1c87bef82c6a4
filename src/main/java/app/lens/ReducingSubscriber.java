/*
 * Subscriber that folds every upstream item into one accumulator with the reducer and sends the
 * final value downstream when upstream completes. A non-null accumulator serves as the active
 * flag. onError and onComplete set it to null, after which later items are ignored. It asks for
 * unbounded items once subscribed and hands itself downstream as the Releasable that can cancel
 * upstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.SubscriptionState;

public final class ReducingSubscriber<T, R> implements ItemSubscriber<T>, Releasable {

    public final BiFunction2<R, ? super T, R> reducer;

    public final Observer2<? super R> downstream;

    public R accumulator;

    public Cancellable2 subscription;

    public ReducingSubscriber(Observer2<? super R> actual, BiFunction2<R, ? super T, R> reducer, R initialValue) {
        this.downstream = actual;
        // The initial value must be non-null for anything to happen: with null, onNext skips every
        // item, onComplete emits nothing, and onError goes to ReactiveHooks.
        this.accumulator = initialValue;
        this.reducer = reducer;
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        if (SubscriptionState.validate(this.subscription, s)) {
            this.subscription = s;
            // Downstream receives this subscriber before demand is requested, so it can cancel
            // before any item arrives.
            downstream.onSubscribe(this);
            // Long.MAX_VALUE requests every item upstream can send, because the fold must see them
            // all.
            s.update(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(T t) {
        R value = accumulator;

        if (value != null) {

            try {
                // With a summing reducer, initial value 0 and items 1, 2, 3, the accumulator goes
                // 1, 3, 6, and 6 is sent on completion. A null reducer result throws here and ends
                // in the catch block.
                this.accumulator = ValueChecks.requireNonNull(reducer.apply(value, t), "The reducer returned a null value");
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other failure cancels upstream and is routed
                // through onError, which clears the accumulator.
                FatalErrors.throwIfFatal(ex);
                subscription.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Once the accumulator has been cleared by an earlier error or completion, later errors
        // are not sent downstream but reported to ReactiveHooks.
        if (accumulator != null) {
            accumulator = null;
            subscription = SubscriptionState.CANCELLED;
            downstream.onError(t);
        } else {
            ReactiveHooks.reportError(t);
        }
    }

    @Override
    public void onComplete() {
        R v = accumulator;
        if (v != null) {
            // Clearing the accumulator before emitting means a repeated onComplete finds null and
            // emits nothing again.
            accumulator = null;
            subscription = SubscriptionState.CANCELLED;

            downstream.onNext2(v);
        }
    }

    @Override
    public void cancel() {
        subscription.cancel();
        subscription = SubscriptionState.CANCELLED;
    }

    @Override
    public boolean isCancelled() {
        return subscription == SubscriptionState.CANCELLED;
    }
}
