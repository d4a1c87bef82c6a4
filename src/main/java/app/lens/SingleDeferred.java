package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.concurrent.Callable;

public final class SingleDeferred<T> extends SingleValueStream<T> {
    public final Callable<? extends SingleValueSource<? extends T>> supplier;

    public SingleDeferred(Callable<? extends SingleValueSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleValueObserver<? super T> observer) {
        SingleValueSource singleSource;
        try {
            singleSource = Preconditions.checkNotNull(
                    supplier.call(),
                    "The singleSupplier returned a null SingleSource"
            );
        } catch (Throwable throwable) {
            ErrorUtils.throwIfFatal(throwable);
            observer.onSubscribe(a28.INSTANCE);
            observer.onError(throwable);
            return;
        }
        singleSource.subscribe(observer);
    }
}
