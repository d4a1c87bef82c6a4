package app.lens;

public final class EmptyDisposableSource implements ObservableSourceProvider {
    public static final EmptyDisposableSource INSTANCE;

    @Override
    public Disposable getScheduler() {
        Disposable empty = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        Preconditions6.checkNotNullValue(empty, "Disposables.empty()");
        return empty;
    }

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    static {
        EmptyDisposableSource emptyDisposableSource = new EmptyDisposableSource();
        INSTANCE = emptyDisposableSource;
    }
}
