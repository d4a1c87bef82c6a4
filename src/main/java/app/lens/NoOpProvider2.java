package app.lens;

public final class NoOpProvider2 implements EventConverter {
    public static final NoOpProvider2 INSTANCE = new NoOpProvider2();

    @Override
    public ValueConsumer2<AbstractEmptyBase4> getConsumer() {
        return EmptyConsumer.INSTANCE;
    }

    @Override
    public Observable<BaseRequest2> getObservable() {
        Observables.register(this);
        return (Observable<BaseRequest2>) (Observable) EmptyObservable3.EMPTY;
    }
}
