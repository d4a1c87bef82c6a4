package app.lens;

import com.belrorix.camerakit.internal.SubscriptionHelper;

public final class ForwardingSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    public Cancellable2 upstream;
    public final Observer3<? super T> downstream;

    public ForwardingSubscriber(Observer3<? super T> observer3) {
        this.downstream = observer3;
    }

    @Override
    public final void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Cancellable2 cancellable2) {
        if (SubscriptionHelper.validate(this.upstream, cancellable2)) {
            this.upstream = cancellable2;
            this.downstream.onSubscribe(this);
            cancellable2.update(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void dispose() {
        this.upstream.cancel();
        this.upstream = SubscriptionHelper.CANCELLED;
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream == SubscriptionHelper.CANCELLED;
    }
}
