/*
 * Applies a mapper to each value before passing it downstream, also in fused mode, where poll
 * takes and maps queued values. A null mapper result counts as a failure.
 */
package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class MapSubscriber2<T, U> extends BaseSubscriber3<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public MapSubscriber2(ResultObserver<? super U> actual, Function<? super T, ? extends U> mapper) {
        super(actual);
        this.mapper = mapper;
    }

    @Override
    public void onNext(T t) {
        // Signals arriving after termination are dropped.
        if (done) {
            return;
        }

        // In fused mode values are pulled through poll().
        if (sourceMode != 0) {
            downstream.onNext(null);
            return;
        }

        U v;

        try {
            v = Preconditions.checkNotNull(mapper.apply(t), "The mapper function returned a null value.");
        } catch (Throwable ex) {
            // A mapper exception or null result goes through fail, and nothing is forwarded for
            // this value.
            fail(ex);
            return;
        }
        downstream.onNext(v);
    }

    @Override
    public U poll() throws IOException, NoSuchAlgorithmException {
        T t = queue.poll();
        // An empty queue gives null, meaning no value is ready rather than a mapped null.
        return t != null ? Preconditions.checkNotNull(mapper.apply(t), "The mapper function returned a null value.") : null;
    }

    @Override
    public int requestFusion(int mode) {
        return transitiveBoundaryFusion(mode);
    }
}
