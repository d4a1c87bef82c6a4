package app.lens;

import com.belrorix.camerakit.internal.zk8;

public final class FlatMapObservable6<T, R> extends FloatValue<R> {
    public final Function<? super T, ? extends Subscribable<? extends R>> mapper;
    public final UpstreamSource<T> source;

    public FlatMapObservable6(UpstreamSource<T> upstreamSource, Function<? super T, ? extends Subscribable<? extends R>> function) {
        this.source = upstreamSource;
        this.mapper = function;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super R> resultObserver) {
        this.source.subscribe(new zk8<>(resultObserver, this.mapper));
    }
}
