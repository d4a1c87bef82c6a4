package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;

public final class SkipFirstObserver<T> implements Observer3<T>, Disposable {

    public final Observer3<? super T> downstream;
    public long remainingToSkip;
    public Disposable upstream;

    public SkipFirstObserver(Observer3<? super T> downstream, long count) {
        this.downstream = downstream;
        this.remainingToSkip = count;
    }

    @Override
    public void onNext(T t) {
        long remaining = this.remainingToSkip;
        if (remaining != 0) {
            this.remainingToSkip = remaining - 1;
        } else {
            this.downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
