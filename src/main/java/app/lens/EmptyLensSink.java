package app.lens;

public final class EmptyLensSink implements StateStream, ValueConsumer2 {

    public final ValueConsumer2<LensSinkEvent> delegate;
    public static final EmptyLensSink INSTANCE;
    public static final Observable<AbstractBaseComponent> EMPTY;

    public EmptyLensSink() {
        NoOpConsumer3 noOp = NoOpConsumer3.INSTANCE;
        this.delegate = ConsumerCombiner.INSTANCE;
    }

    @Override
    public Observable<AbstractBaseComponent> states() {
        return EMPTY;
    }

    @Override
    public void accept(Object o) {
        LensSinkEvent event = (LensSinkEvent) o;
        delegate.accept(event);
    }
    static {
        INSTANCE = new EmptyLensSink();
        Observable empty = EmptyObservable3.EMPTY;
        Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
        EMPTY = empty;
    };
}
