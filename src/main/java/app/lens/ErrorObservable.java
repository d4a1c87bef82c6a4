package app.lens;

import com.belrorix.camerakit.internal.a28;

import java.util.concurrent.Callable;

public final class ErrorObservable<T> extends Observable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    @Override // app.lens.Observable
    public void subscribeActual(Observer2<? super T> observer) {
        Throwable error;
        try {
            error = Preconditions.checkNotNull(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th) {
            error = th;
            Exceptions.throwIfFatal(th);
        }
        observer.onSubscribe(a28.INSTANCE);
        observer.onError(error);
    }
}
