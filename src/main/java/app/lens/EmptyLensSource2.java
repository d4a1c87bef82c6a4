package app.lens;

public final class EmptyLensSource2 implements LensTypeAdapter {
    public static final EmptyLensSource2 INSTANCE = new EmptyLensSource2();

    @Override
    public Observable2<LensSourceState> observeState() {
        Observables.empty(this);
        return (Observable2<LensSourceState>) (Observable2) EmptyObservable.INSTANCE;
    }

    @Override
    public ValueConsumer2<LensSourceEvent> getEvents() {
        return IgnoringConsumer.INSTANCE;
    }
}
