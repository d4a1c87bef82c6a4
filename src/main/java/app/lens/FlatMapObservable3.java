package app.lens;

import com.belrorix.camerakit.internal.SwitchMapMaybeSubscriber;

public final class FlatMapObservable3<T, R> extends Observable2<R> {
    public final Observable2<T> source;
    public final Mapper2<? super T, ? extends TypedMarker<? extends R>> mapper;

    public FlatMapObservable3(Observable2<T> source, Mapper2<? super T, ? extends TypedMarker<? extends R>> mapper, boolean ignoredFlag) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override // app.lens.Observable2
    public void subscribeActual(Observer3<? super R> observer) {
        if (MaybeCompletableSupport.subscribeMaybe(this.source, this.mapper, observer)) {
            return;
        }
        this.source.subscribe(new SwitchMapMaybeSubscriber(observer, this.mapper, false));
    }
}
