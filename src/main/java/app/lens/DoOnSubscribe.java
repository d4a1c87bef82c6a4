package app.lens;

public final class DoOnSubscribe<T> extends UpstreamObservable<T, T> {

    public final ValueConsumer2<? super Disposable> onSubscribe;

    public final Task onDispose;

    public DoOnSubscribe(
            Observable<T> source,
            ValueConsumer2<? super Disposable> onSubscribe,
            Task onDispose
    ) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        source.subscribe(
                new LambdaObserver<T>(observer, onSubscribe, onDispose)
        );
    }
}
