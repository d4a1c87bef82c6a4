package app.lens;

import com.belrorix.camerakit.internal.DisposeChecks;

/**
 * Emits only the value at the given index, or completes if the source is shorter.
 *
 * @param <T> the value type
 */
public final class TakeNSubscriber<T> implements Observer3<T>, Cancelable {
    public final MaybeValueObserver<? super T> downstream;

    public final long limit;
    public long remaining;

    public Cancelable upstream;
    public boolean done;

    public TakeNSubscriber(MaybeValueObserver<? super T> downstream, long limit) {
        this.downstream = downstream;
        this.limit = limit;
    }

    @Override
    public void onSubscribe(Cancelable s) {
        if (DisposeChecks.validate(upstream, s)) {
            upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }

        long r = remaining;
        if (r == limit) {
            done = true;
            upstream.dispose();
            downstream.onNext2(value);
            return;
        }
        remaining = r + 1;
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            ReactiveHooks.reportError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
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
