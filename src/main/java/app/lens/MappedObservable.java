/*
 * Observable that, on subscription, wraps the observer and the mapper in a FlatMapObserver and
 * subscribes that receiver to the source.
 */
package app.lens;

import com.belrorix.camerakit.internal.FlatMapObserver;

public final class MappedObservable<R> extends Observable2<R> {

    public final ExtensionMarker source;
    public final ObservableSource2<? extends R> mapper;

    public MappedObservable(ExtensionMarker source, ObservableSource2<? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer3<? super R> observer) {
        FlatMapObserver receiver = new FlatMapObserver<>(observer, mapper);
        // The observer receives the receiver before the source is subscribed.
        observer.onSubscribe(receiver);
        ((SourceOperator) source).subscribe(receiver);
    }
}
