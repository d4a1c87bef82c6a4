package app.lens;

public final class OnNextObservable<T> extends SourceMapper2<T, T> {
    public final ValueConsumer2<? super T> onNext;

    public OnNextObservable(StreamSource<T> source, ValueConsumer2<? super Disposable> onSubscribe, ValueConsumer2<? super T> onNext, ValueConsumer2<? super Throwable> onError, Task onComplete, Task onTerminate, Task onDispose) {
        super(source);
        this.onNext = onNext;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ((SubscribableStream) this.source).subscribe(new DoOnNextObserver<>(observer, this));
    }
}
