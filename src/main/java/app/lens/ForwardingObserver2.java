package app.lens;

import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingObserver2<R> implements Observer2<R> {

    public final AtomicReference<Disposable> upstreamRef;
    public final Observer2<? super R> downstream;

    public ForwardingObserver2(AtomicReference<Disposable> upstreamRef, Observer2<? super R> downstream) {
        this.upstreamRef = upstreamRef;
        this.downstream = downstream;

    }

    public void onSubscribe(Disposable d) {
        z18.a(this.upstreamRef, d);
    }

    public void onNext2(R value) {
        this.downstream.onNext2(value);
    }

    public void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
