package app.lens;

import com.belrorix.camerakit.internal.a28;

/**
 * Observable that, on subscribe, passes a28.NEVER to the observer and makes no further calls to
 * it.
 */
public final class NeverObservable extends Observable<Object> {
    public static final Observable<Object> NEVER = new NeverObservable();

    @Override
    public void subscribeActual(Observer2<? super Object> observer) {
        observer.onSubscribe(a28.NEVER);
    }
}
