package app.lens;

public final class CallbackOperator<T> extends ObservableOperator<T, T> {
    public final Task onAfterTerminate;
    public final Task onComplete;
    public final ValueConsumer2<? super Throwable> onError;
    public final ValueConsumer2<? super T> onNext;

    public CallbackOperator(ObservableSource2<T> observableSource2, ValueConsumer2<? super T> onNext2, ValueConsumer2<? super Throwable> onError2, Task task, Task task2) {
        super(observableSource2);
        this.onNext = onNext2;
        this.onError = onError2;
        this.onComplete = task;
        this.onAfterTerminate = task2;
    }

    @Override
    public final void subscribeActual(Observer3<? super T> observer3) {
        this.source.subscribe(new ConsumerObserver<>(observer3, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
    }
}
