package app.lens;

import com.belrorix.camerakit.internal.mf8;

public final class FlatMapPublisher<T> extends CompletableBase implements ObservableProvider<T> {
    public final ObservableSource2<T> source;
    public final Mapper2<? super T, ? extends ExtensionMarker> mapper;
    public final boolean delayErrors;

    public FlatMapPublisher(ObservableSource2<T> source,
                            Mapper2<? super T, ? extends ExtensionMarker> mapper,
                            boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public Observable2<T> getObservable() {
        return new FlatMapOperator2<>(source, mapper, delayErrors);
    }

    @Override
    public void subscribeActual(CompletionObserver s) {
        source.subscribe(new mf8<>(s, mapper, delayErrors));
    }
}
