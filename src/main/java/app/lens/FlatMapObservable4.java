package app.lens;

import com.belrorix.camerakit.internal.ya8;

public final class FlatMapObservable4<T, R> extends gm1<R> {

    public final TypedMarker<T> source;
    public final Mapper2<? super T, ? extends ValueSource<? extends R>> mapper;

    public FlatMapObservable4(TypedMarker<T> typedMarker, Mapper2<? super T, ? extends ValueSource<? extends R>> mapper2) {
        this.source = typedMarker;
        this.mapper = mapper2;
    }

    @Override
    public void s(Observer2<? super R> observer2) {
        ((BaseTypedMarker) this.source).subscribeWith(new ya8<>(observer2, this.mapper));
    }
}
