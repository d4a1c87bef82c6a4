package app.lens;

import com.belrorix.camerakit.internal.FlatMapObserver;

public final class FlatMapOperator<T> extends SourceWrappingSingle<T, T> {

    public final Mapper2<? super T, ? extends ExtensionMarker> mapper;
    public final boolean delayErrors;
    public final int maxConcurrency;

    public FlatMapOperator(FloatValue<T> source, Mapper2<? super T, ? extends ExtensionMarker> mapper,
                boolean delayErrors, int maxConcurrency) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> s) {
        source.subscribe(new FlatMapObserver<>(s, mapper, delayErrors, maxConcurrency));
    }
}
