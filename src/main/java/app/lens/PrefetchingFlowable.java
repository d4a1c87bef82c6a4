package app.lens;

import com.belrorix.camerakit.internal.a88;

public final class PrefetchingFlowable<T> extends SourceWrappingSingle<T, T> {
    public final int prefetchCount;
    public final boolean delayErrors;
    public final boolean refillAfterEmpty;
    public final Task overflowStrategy;

    @Override
    public void subscribeActual(ResultObserver<? super T> resultObserver) {
        this.source.subscribe(new a88<>(resultObserver, this.prefetchCount, this.delayErrors, this.refillAfterEmpty, this.overflowStrategy));
    }

    public PrefetchingFlowable(FloatValue<T> floatValue, int prefetchCount, boolean delayErrors, boolean refillAfterEmpty, Task overflowStrategy) {
        super(floatValue);
        this.prefetchCount = prefetchCount;
        this.delayErrors = delayErrors;
        this.refillAfterEmpty = refillAfterEmpty;
        this.overflowStrategy = overflowStrategy;
    }
}
