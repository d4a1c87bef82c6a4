package app.lens;

import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards values, errors and completion to the {@link #downstream}; the subscription is handed over
 * together with the {@link #upstreamRef}.
 */
public final class ForwardingObserver<T> implements Observer3<T> {

    /**
     * Events pass to downstream unchanged, with no filtering, buffering or serialization.
     */
    public final Observer3<? super T> downstream;
    public final AtomicReference<Disposable> upstreamRef;

    /**
     * Constructs a {@link ForwardingObserver} with the provided
     * downstream {@code observer} and the {@code upstreamRef} reference.
     *
     * @param observer {@link Observer3} for downstream to forward events to
     * @param upstreamRef subscription reference
     */
    public ForwardingObserver(Observer3<? super T> observer, AtomicReference<Disposable> upstreamRef) {
        this.downstream = observer;
        this.upstreamRef = upstreamRef;
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Downstream never receives onSubscribe from here. The disposable goes with upstreamRef to
        // z18.a instead.
        z18.a(upstreamRef, d);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
