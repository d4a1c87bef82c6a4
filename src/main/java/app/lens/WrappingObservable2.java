package app.lens;

import com.belrorix.camerakit.internal.tl8;

public final class WrappingObservable2<T> extends FloatValue<T> {

    public final ValueSource<? extends T> source;

    public WrappingObservable2(ValueSource<? extends T> observableSource) {
        this.source = observableSource;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        this.source.subscribe(new tl8<>(observer));
    }
}
