package com.belrorix.camerakit.internal;

import app.lens.Disposable;
import app.lens.Observer;
import app.lens.Observer3;

/**
 * Forwards a single value, an error or completion from the upstream to the {@code downstream}.
 *
 * @param <T> the value type
 */
public final class SingleSubscriber<T> extends FuseableValueQueue<T> implements Observer<T> {

    public Disposable upstream;

    public SingleSubscriber(Observer3<? super T> downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Ignores a second upstream; only the first is forwarded downstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext2(T t) {
        emit(t);
    }

    @Override
    public void onError(Throwable t) {
        fail(t);
    }

    @Override
    public void onComplete() {
        // Completes only when none of the 0x36 state bits are set; otherwise the completion is
        // dropped.
        if ((get() & 0x36) == 0) {
            // State is written before completing the downstream.
            lazySet(2);
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        upstream.dispose();
    }
}
