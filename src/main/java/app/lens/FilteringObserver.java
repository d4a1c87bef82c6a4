/*
 * Passes each item downstream and then tests it. The first item that satisfies the predicate is
 * still delivered, then upstream is disposed and downstream completes. The done flag blocks any
 * further item, error or completion after termination.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposeChecks;

public final class FilteringObserver<T> implements Observer3<T>, DisposeHandle {

    public final Observer3<? super T> downstream;
    public final ValuePredicate<? super T> predicate;
    public DisposeHandle upstream;
    public boolean done;

    public FilteringObserver(Observer3<? super T> actual, ValuePredicate<? super T> predicate) {
        this.downstream = actual;
        this.predicate = predicate;
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // The item is emitted before the test, so the matching item itself reaches downstream. For
        // items 1, 2, 3 with predicate x == 2, downstream sees 1, then 2, then completion.
        downstream.onNext(t);

        boolean b;
        try {
            b = predicate.test(t);
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Any other error disposes upstream and ends the stream
            // with that error.
            FatalErrors.throwIfFatal(ex);
            upstream.dispose();
            onError(ex);
            return;
        }

        if (b) {
            done = true;
            upstream.dispose();
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error that arrives after termination goes to the global hook instead of
            // downstream.
            ReactiveHooks.reportError(t);
        } else {
            done = true;
            downstream.onError(t);
        }
    }

    @Override
    public void onSubscribe(DisposeHandle d) {
        // validate rejects a second subscription, so upstream is set only once.
        if (DisposeChecks.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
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
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
