package app.lens;

import com.belrorix.camerakit.internal.DisposeChecks;

import java.util.NoSuchElementException;

/**
 * Signals the value at the given index, the default value if the source is shorter, or an error
 * if there is no default value.
 *
 * @param <T> the source value type
 */
public final class ElementAtSubscriber<T> implements Observer3<T>, Cancelable {

    public final Observer2<? super T> downstream;

    public final long targetIndex;

    public final T defaultValue;

    public Cancelable upstream;
    public long index;
    public boolean done;

    public ElementAtSubscriber(Observer2<? super T> downstream, long targetIndex,
                               T defaultValue) {
        this.downstream = downstream;
        this.targetIndex = targetIndex;
        this.defaultValue = defaultValue;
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
        long index = this.index;
        if (index == targetIndex) {
            done = true;
            upstream.dispose();
            downstream.onNext2(value);
            return;
        }
        this.index = index + 1;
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

            T value = defaultValue;

            if (value != null) {
                downstream.onNext2(value);
            } else {
                downstream.onError(new NoSuchElementException());
            }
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
