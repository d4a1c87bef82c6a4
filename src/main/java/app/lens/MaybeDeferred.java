package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;

import java.util.concurrent.Callable;

public final class MaybeDeferred<T> extends SourceObservable5<T> {
    public final Callable<? extends TypedMarker<? extends T>> supplier;

    public MaybeDeferred(Callable<? extends TypedMarker<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        TypedMarker source;
        try {
            source = (TypedMarker) Preconditions.checkNotNull(this.supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        ((SourceObservable5) source).subscribe(observer);
    }
}
