package app.lens;

import com.belrorix.camerakit.internal.FlatMapSingleObserver;

public final class MappingObservable<T, R> extends Observable2<R> {
    public final SingleSource<T> source;
    public final Function<? super T, ? extends ObservableSource2<? extends R>> mapper;

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        FlatMapSingleObserver flatMapObserver = new FlatMapSingleObserver<>(observer, this.mapper);
        observer.onSubscribe(flatMapObserver);
        this.source.subscribe(flatMapObserver);
    }

    public MappingObservable(SingleSource<T> source, Function<? super T, ? extends ObservableSource2<? extends R>> function) {
        this.source = source;
        this.mapper = function;
    }
}
