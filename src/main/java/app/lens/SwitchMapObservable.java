/*
 * An observable that, for each subscriber, wraps the downstream observer and the mapper in an mc8.
 * It passes that mc8 to the observer through onSubscribe, then subscribes it to the source. The
 * source must be a MaybeSource2 at runtime, or the cast throws.
 */
package app.lens;

import com.belrorix.camerakit.internal.mc8;

public final class SwitchMapObservable<T, R> extends Observable2<R> {

    public final TypedMarker<T> source;

    public final Function<? super T, ? extends ObservableSource2<? extends R>> mapper;

    public SwitchMapObservable(TypedMarker<T> source, Function<? super T, ? extends ObservableSource2<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer3<? super R> observer) {
        mc8 observer2 = new mc8(observer, this.mapper);
        // onSubscribe comes before subscribing to the source, so the downstream already holds its
        // disposable when the first signal arrives.
        observer.onSubscribe(observer2);
        ((MaybeSource2) this.source).subscribe(observer2);
    }
}
