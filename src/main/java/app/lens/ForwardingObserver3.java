/*
 * Observer that forwards items and errors to a downstream observer while keeping its upstream
 * disposable in a shared reference, so whoever holds that reference can dispose of the
 * subscription.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingObserver3<R> implements Observer2<R> {
    public final AtomicReference<Disposable> upstream;

    public final Observer2<? super R> downstream;

    public ForwardingObserver3(AtomicReference<Disposable> upstream,
                               Observer2<? super R> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores d in the shared reference instead of passing it downstream, so the downstream
        // never receives this disposable.
        DisposableHelper.set(upstream, d);
    }

    @Override
    public void onNext2(R item) {
        downstream.onNext2(item);
    }
}
