package app.lens;

import com.belrorix.camerakit.internal.SingleToObserver;

public final class DeferredObservable2<T> extends Observable2<T> {
    public final ValueSource<? extends T> source;

    @Override
    public void subscribeActual(Observer3<? super T> observer3) {
        this.source.subscribe(new SingleToObserver<>(observer3));
    }

    public DeferredObservable2(ValueSource<? extends T> source) {
        this.source = source;
    }
}
