/*
 * Observable that, on each subscription, wraps the observer in a tb8 and subscribes it to the
 * source. The source must be a SourceObservable5, or the cast fails.
 */
package app.lens;

import com.belrorix.camerakit.internal.tb8;

public final class SourceObservable3<T> extends FloatValue<T> {

    public final TypedMarker<T> source;

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        TypedMarker<T> upstream = source;
        tb8 wrapper = new tb8(observer);
        ((SourceObservable5) upstream).subscribe(wrapper);
    }

    public SourceObservable3(TypedMarker<T> source) {
        this.source = source;
    }
}
