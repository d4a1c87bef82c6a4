package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class SingleElementObserver<T> implements Observer3<T>, Disposable {

    public final Observer<? super T> downstream;

    public Disposable upstream;

    public T value;

    public boolean done;

    public SingleElementObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (z18.a(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        if (value != null) {
            done = true;
            upstream.dispose();
            downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            return;
        }

        value = t;
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ReactiveHooks.reportError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        done = true;

        T v = value;
        value = null;

        if (v == null) {
            downstream.onComplete();
        } else {
            downstream.onNext2(v);
        }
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
