package app.lens;

public final class NoOpLensSource implements LensObservableSource {
    public static final NoOpLensSource INSTANCE = new NoOpLensSource();

    @Override
    public ty6<AbstractComponent4> results() {
        InstanceHooks.onAccess(this);
        return (ty6<AbstractComponent4>) (ty6) EmptyObservable3.EMPTY;
    }

    @Override
    public ValueConsumer2<AbstractBase3> actions() {
        return IgnoringConsumer.INSTANCE;
    }
}
