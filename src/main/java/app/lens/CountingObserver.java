package app.lens;

import com.belrorix.camerakit.internal.z18;

/**
 * Counts the items it receives and emits the total once the source completes.
 */
public final class CountingObserver implements Observer3<Object>, Disposable {
    public final Observer3<? super Long> downstream;
    public long count;
    public Disposable upstream;

    public CountingObserver(Observer3<? super Long> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (z18.a(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        count++;
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onNext(count);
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
