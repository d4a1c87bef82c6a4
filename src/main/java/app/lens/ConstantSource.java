/*
 * Observable that, on each subscription, calls onSubscribe with a28.INSTANCE and then emits the
 * single stored value.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;

public final class ConstantSource<T> extends Observable<T> {

    public final T value;

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        observer.onSubscribe(a28.INSTANCE);
        observer.onNext2(this.value);
    }

    public ConstantSource(T value) {
        this.value = value;
    }
}
