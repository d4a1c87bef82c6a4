/*
 * Wraps a downstream Observer and hands itself to the downstream as its Disposable. It keeps the
 * upstream Disposable and sets it to z18.DISPOSED once a value or an error passes through, or when
 * dispose is called.
 */
package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class DisposableObserver2<T> implements Observer2<T>, Disposable {
    public final Observer<? super T> downstream;

    public Disposable disposable;

    public DisposableObserver2(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable th) {
        this.disposable = z18.DISPOSED;
        this.downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable2) {
        // The downstream gets onSubscribe only when z18.a accepts the incoming disposable against
        // the one already held; otherwise the field is left unchanged.
        if (z18.a(this.disposable, disposable2)) {
            this.disposable = disposable2;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext2(T t) {
        this.disposable = z18.DISPOSED;
        this.downstream.onNext2(t);
    }

    @Override
    public void dispose() {
        this.disposable.dispose();
        this.disposable = z18.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }
}
