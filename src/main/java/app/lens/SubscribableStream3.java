package app.lens;

public final class SubscribableStream3 implements StreamSource {

    public final Observable stream;

    public SubscribableStream3(Observable stream) {
        this.stream = stream;
    }

    @Override
    public Observable<Object> getObservable() {
        return StreamAdapters.toObservable(this);
    }

    @Override
    public Disposable getScheduler() {
        Disposable disposable = stream.subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "stream.subscribe()");
        return disposable;
    }
}
