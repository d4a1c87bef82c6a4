package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;

public final class CountingSubscriber implements Observer3<Object>, Disposable {
    public Disposable upstream;
    public long count;
    public final Observer2<? super Long> downstream;

    public CountingSubscriber(Observer2<? super Long> observer2) {
        this.downstream = observer2;
    }

    @Override
    public void onNext(Object e) {
        count++;
    }

    @Override
    public void onError(Throwable e) {
        upstream = DisposableHelper.DISPOSED;
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        upstream = DisposableHelper.DISPOSED;
        downstream.onNext2(count);
    }

    @Override
    public void dispose() {
        upstream.dispose();
        upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
