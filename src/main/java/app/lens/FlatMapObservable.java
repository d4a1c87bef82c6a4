package app.lens;

import com.belrorix.camerakit.internal.FlatMapSingleSubscriber;

public final class FlatMapObservable<T, R> extends FloatValue<R> {
    public final FloatValue<T> source;
    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    @Override 
    public void subscribeActual(ResultObserver<? super R> observer) {
        this.source.subscribe(new FlatMapSingleSubscriber<>(observer, this.mapper, false));
    }

    public FlatMapObservable(FloatValue<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean z) {
        this.source = source;
        this.mapper = mapper;
    }
}
