package app.lens;

import com.belrorix.camerakit.internal.SingleSubscriber;

public final class SourceObservable<T> extends Observable2<T> {
    public final TypedMarker<T> source;

    @Override // app.lens.Observable2
    public void subscribeActual(Observer3<? super T> observer) {
        TypedMarker<T> source = this.source;
        SingleSubscriber subscriber = new SingleSubscriber<>(observer);
        ((SourceObservable5) source).subscribe(subscriber);
    }

    public SourceObservable(TypedMarker<T> typedMarker) {
        this.source = typedMarker;
    }
}
