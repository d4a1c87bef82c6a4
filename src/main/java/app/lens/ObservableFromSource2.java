package app.lens;

import com.belrorix.camerakit.internal.SafeObserver;

public final class ObservableFromSource2<T> extends Observable2<T> {
    public final ThrowingConsumer<T> $source;

    public ObservableFromSource2(ThrowingConsumer<T> throwingConsumer) {
        this.$source = throwingConsumer;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        SafeObserver safeObserver = new SafeObserver<>(observer);
        observer.onSubscribe(safeObserver);
        try {
            this.$source.accept(safeObserver);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            if (!safeObserver.tryOnError(th)) {
                ReactiveHooks.reportError(th);
            }
        }
    }
}
