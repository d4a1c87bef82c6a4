/*
 * Passes values downstream while the predicate holds. The first value that fails it cancels
 * upstream and completes downstream instead of being delivered. The done flag lets only the first
 * terminal event through: later values and completions are dropped, and later errors go to
 * ReactiveHooks. Request and cancel use the stored subscription, so onSubscribe must run first.
 */
package app.lens;

import com.belrorix.camerakit.internal.SubscriptionHelper;

public final class FilteringSubscriber2<T> implements Emitter<T>, Cancellable2 {
    public final ResultObserver<? super T> downstream;
    public final Predicate<? super T> filter;
    public boolean done;
    public Cancellable2 subscription;

    public FilteringSubscriber2(ResultObserver<? super T> downstream, Predicate<? super T> filter) {
        this.downstream = downstream;
        this.filter = filter;
    }

    @Override
    public void request(long n) {
        this.subscription.request(n);
    }

    @Override
    public void onNext(T value) {
        boolean ok;

        if (this.done) {
            return;
        }
        try {
            ok = this.filter.test(value);
        } catch (Throwable error) {
            ErrorUtils.throwIfFatal(error);
            this.subscription.cancel();
            onError(error);
            return;
        }
        if (!ok) {
            this.done = true;
            this.subscription.cancel();
            this.downstream.onComplete();
            return;
        }
        this.downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            ReactiveHooks.reportError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public void onSubscribe(Cancellable2 sub) {
        // validate decides whether sub is accepted given any earlier subscription; only an
        // accepted one is stored and announced downstream.
        if (SubscriptionHelper.validate(this.subscription, sub)) {
            this.subscription = sub;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void cancel() {
        this.subscription.cancel();
    }
}
