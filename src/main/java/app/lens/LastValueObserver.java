package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class LastValueObserver<T> implements Observer3<T>, Disposable {

    public final Observer<? super T> downstream;

    public Disposable upstream;

    public T value;

    public LastValueObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onNext(T t) {
        this.value = t;
    }

    @Override
    public void onComplete() {
        this.upstream = z18.DISPOSED;
        T t = this.value;
        if (t != null) {
            this.value = null;
            this.downstream.onSuccess(t);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
        this.upstream = z18.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
        return this.upstream == z18.DISPOSED;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (z18.a(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable th) {
        this.upstream = z18.DISPOSED;
        this.value = null;
        this.downstream.onError(th);
    }
}
