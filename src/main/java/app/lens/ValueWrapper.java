package app.lens;

public final class ValueWrapper<T> extends Single<T> implements FlowableFusion<T> {

    public final FlowableSource<T> source;

    public ValueWrapper(FlowableSource<T> source, T initialValue) {
        this.source = source;
    }

    @Override
    public FlowableSource<T> createSource() {
        return new DefaultIfEmptyFlowable<>(this.source, null, true);
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> downstream) {
        source.subscribe(new SingleElementObserver<>(downstream, null));
    }
}
