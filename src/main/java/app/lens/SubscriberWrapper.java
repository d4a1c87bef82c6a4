/*
 * Observer that forwards values and errors to downstream, while the subscription it receives is
 * handed with a shared AtomicReference to z18.a.
 */
package app.lens;

import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriberWrapper<T> implements Observer2<T> {
    public final Observer2<? super T> downstream;
    public final AtomicReference<Disposable> subscription;

    public SubscriberWrapper(AtomicReference<Disposable> atomicReference, Observer2<? super T> observer2) {
        this.subscription = atomicReference;
        this.downstream = observer2;
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // downstream.onSubscribe is not called here; the disposable goes with the reference passed
        // in at construction.
        z18.a(this.subscription, disposable);
    }

    @Override
    public void onNext(T value) {
        this.downstream.onNext(value);
    }
}
