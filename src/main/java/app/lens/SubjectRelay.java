/*
 * Pass-through observable that subscribes each observer to its source through a c88 paired with
 * this object, whose own accept does nothing.
 */
package app.lens;

import com.belrorix.camerakit.internal.c88;

public final class SubjectRelay<T> extends UpstreamObservable<T, T> implements ValueConsumer2<T> {
    public final ValueConsumer2<? super T> consumer;

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        source.subscribe(new c88<>(observer, consumer));
    }

    public SubjectRelay(FloatValue<T> source) {
        super(source);
        // The consumer is this object itself, so the c88 always receives the no-op accept below.
        consumer = this;
    }

    @Override
    public void accept(T value) {
        // No op.
    }
}
