package app.lens;

public final class FallbackOnErrorFlowable<T> extends FlowableOperator<T, T> {

    public final Subscribable<? extends T> fallback;

    public FallbackOnErrorFlowable(FloatValue<T> floatValue, Subscribable<? extends T> subscribable) {
        super(floatValue);
        this.fallback = subscribable;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> subscriber) {
        FallbackSubscriber parent = new FallbackSubscriber<>(subscriber, this.fallback);
        subscriber.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }
}
