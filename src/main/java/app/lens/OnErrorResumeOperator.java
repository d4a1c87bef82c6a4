package app.lens;

public final class OnErrorResumeOperator<T> extends SourceOperator<T, T> {

    public final Function<? super Throwable, ? extends ObservableSource2<? extends T>> resumeFunction;

    public OnErrorResumeOperator(ObservableSource2<T> observableSource,
                                 Function<? super Throwable, ? extends ObservableSource2<? extends T>> resumeFunction,
                                 boolean giveUp) {
        super(observableSource);
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void subscribeActual(Observer3<? super T> down) {
        final OnErrorResumeObserver opParent = new OnErrorResumeObserver<>(down, resumeFunction, false);
        down.onSubscribe(opParent.disposables);
        source.subscribe(opParent);
    }
}
