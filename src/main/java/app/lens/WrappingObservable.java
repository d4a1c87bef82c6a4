package app.lens;

import com.belrorix.camerakit.internal.WrappingObserver;

/**
 * Single that subscribes to its source once per downstream observer, wrapping each observer in a
 * new WrappingObserver.
 */
public final class WrappingObservable<T> extends SourceWrappingSingle<T, T> {
    public WrappingObservable(FloatValue<T> e) {
        super(e);
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        this.source.subscribe(new WrappingObserver<>(observer));
    }
}
