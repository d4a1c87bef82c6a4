/*
 * Observer that forwards items and completion unchanged and tests each error against a predicate.
 * Accepted errors become completion, others pass through, and a throwing predicate sends both
 * throwables on. It keeps the upstream Disposable and hands itself downstream, so disposal is
 * relayed upstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.g18;
import com.belrorix.camerakit.internal.z18;

public final class ErrorRoutingObserver<T> implements StreamObserver<T>, Disposable {
    public final StreamObserver<? super T> downstream;
    public final ValuePredicate<? super Throwable> errorPredicate;
    public Disposable upstream;

    public ErrorRoutingObserver(StreamObserver<? super T> downstream, ValuePredicate<? super Throwable> errorPredicate) {
        this.downstream = downstream;
        this.errorPredicate = errorPredicate;
    }

    // Errors accepted by the predicate complete the stream instead of failing it.
    @Override
    public void onError(Throwable error) {
        boolean testResult;
        try {
            testResult = this.errorPredicate.test(error);
        } catch (Throwable predicateError) {
            // Fatal throwables from the predicate are rethrown; any other predicate failure is
            // combined with the original error in a new g18, so neither is lost.
            FatalErrors.throwIfFatal(predicateError);
            this.downstream.onError(new g18(error, predicateError));
            return;
        }
        if (testResult) {
            this.downstream.onComplete();
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The upstream is stored and the downstream notified only when z18.a accepts the new
        // disposable against the current one.
        if (z18.a(this.upstream, disposable)) {
            this.upstream = disposable;
            // Hands this, not the upstream, to the downstream so its dispose calls come through
            // here.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onNext(T value) {
        this.downstream.onNext(value);
    }

    @Override
    public void dispose() {
        // Requires onSubscribe to have stored an upstream first; before that, upstream is null and
        // this throws NullPointerException.
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
