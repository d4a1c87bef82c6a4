package app.lens;

import com.belrorix.camerakit.internal.a28;

public final class EmptyObservable3 extends Observable<Object>
        implements ResultCallable2<Object> {

    public static final Observable<Object> EMPTY = new EmptyObservable3();

    @Override
    public void subscribeActual(Observer3<? super Object> observer) {
        observer.onSubscribe(a28.INSTANCE);
        observer.onComplete();
    }

    // An empty source has no value to return.
    @Override
    public Object call() {
        return null;
    }
}
