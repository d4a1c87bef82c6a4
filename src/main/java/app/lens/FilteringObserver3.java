/*
 * Observer that forwards values while a predicate holds and completes the downstream at the first
 * value the predicate rejects. It also serves as the downstream's disposable handle over the
 * upstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableStates;

public final class FilteringObserver3<T> implements Observer2<T>, StreamDisposable {
    public final DownstreamObserver<? super T> downstream;
    public final ValuePredicate<? super T> predicate;
    public StreamDisposable upstream;

    public FilteringObserver3(DownstreamObserver<? super T> downstream, ValuePredicate<? super T> predicate) {
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onSubscribe(StreamDisposable disposable) {
        // The new disposable is stored, and this observer is passed downstream, only when validate
        // accepts it against the current upstream.
        if (DisposableStates.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext2(T value) {
        boolean accepted;
        try {
            accepted = this.predicate.test(value);
        } catch (Throwable error) {
            // Fatal errors are rethrown. Any other predicate error goes to onError, and the value
            // is dropped.
            FatalErrors.throwIfFatal(error);
            this.downstream.onError(error);
            return;
        }

        if (accepted) {
            this.downstream.onNext2(value);
        } else {
            this.downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        StreamDisposable current = this.upstream;
        // The field is marked disposed before the old upstream is disposed, so isDisposed then
        // answers from the marker.
        this.upstream = DisposableStates.DISPOSED;
        current.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
