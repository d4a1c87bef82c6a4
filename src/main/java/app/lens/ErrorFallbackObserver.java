/*
 * Passes values and completion through unchanged, but turns an upstream error into one fallback
 * value computed from that error, followed by completion.
 */
package app.lens;

import com.belrorix.camerakit.internal.CompositeException;
import com.belrorix.camerakit.internal.DisposableHelper;

public final class ErrorFallbackObserver<T> implements Observer3<T>, Disposable {
    public final Observer3<? super T> downstream;
    public final Function<? super Throwable, ? extends T> onErrorFallback;
    public Disposable upstream;

    public ErrorFallbackObserver(Observer3<? super T> actual, Function<? super Throwable, ? extends T> onErrorFallback) {
        this.downstream = actual;
        this.onErrorFallback = onErrorFallback;
    }
    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.set(this.upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        T v;
        try {
            v = onErrorFallback.apply(e);
        } catch (Throwable e2) {
            // If the fallback throws, the original error and the new one go downstream together as
            // a CompositeException.
            Exceptions.throwIfFatal(e2);
            downstream.onError(new CompositeException(e, e2));
            return;
        }

        // A null fallback is rejected with a NullPointerException whose cause is the original
        // error.
        if (v == null) {
            NullPointerException ex = new NullPointerException("The supplied value is null");
            ex.initCause(e);
            downstream.onError(ex);
            return;
        }

        // Example: with a fallback returning 0, onError(e) becomes onNext(0) followed by
        // onComplete().
        downstream.onNext(v);
        downstream.onComplete();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
