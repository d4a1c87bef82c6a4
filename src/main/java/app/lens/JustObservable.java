/*
 * Observable that emits one fixed value to each subscriber; call returns the same value directly,
 * so callers can read it without subscribing.
 */
package app.lens;

import com.belrorix.camerakit.internal.ii8;

public final class JustObservable<T> extends Observable<T> implements ResultCallable2<T> {
    public final T value;

    public JustObservable(T t) {
        this.value = t;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        ii8 scalarDisposable = new ii8<>(observer, this.value);
        // The observer receives its ii8 through onSubscribe before run is called on it.
        observer.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }

    @Override
    public T call() {
        return this.value;
    }
}
