package app.lens;

import com.belrorix.camerakit.internal.FlatMapSingleSubscriber2;

public final class FlatMapOperator6<T, R> extends AbstractObservableWithUpstream<T, R> {
    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;
    public final boolean delayErrors;

    public FlatMapOperator6(ObservableSource2<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer3<? super R> observer) {
        ObservableSource2<T> upstream = this.source;

        Function<? super T, ? extends SingleSource<? extends R>> function = this.mapper;

        boolean delay = this.delayErrors;
        upstream.subscribe(new FlatMapSingleSubscriber2<>(observer, function, delay));
    }
}
