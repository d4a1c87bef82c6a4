/*
 * Forwards items from a first source to a downstream observer, and if that source completes
 * without emitting anything, subscribes itself to the fallback source instead. firstAttemptPending
 * records that nothing has arrived yet: any onNext clears it. onComplete also clears it before
 * switching, so the fallback's own completion reaches downstream rather than triggering another
 * switch. Errors always pass straight through.
 */
package app.lens;

import com.belrorix.camerakit.internal.d28;
import com.belrorix.camerakit.internal.z18;

public final class FallbackObserver<T> implements Observer3<T> {
    public final Observer3<? super T> downstream;
    public final ObservableSource2<? extends T> fallbackSource;
    public boolean firstAttemptPending;
    public final d28 disposables = new d28();

    @Override
    public void onSubscribe(Disposable disposable) {
        // Both the first and the fallback upstream disposables are passed to z18.b together with
        // the same disposables field.
        z18.b(this.disposables, disposable);
    }

    public FallbackObserver(Observer3<? super T> downstream, ObservableSource2<? extends T> fallbackSource) {
        this.downstream = downstream;
        this.fallbackSource = fallbackSource;
        this.firstAttemptPending = true;
    }

    @Override
    public void onNext(T t) {
        if (this.firstAttemptPending) {
            this.firstAttemptPending = false;
        }
        this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onComplete() {
        if (this.firstAttemptPending) {
            this.firstAttemptPending = false;
            this.fallbackSource.subscribe(this);
            return;
        }
        this.downstream.onComplete();
    }
}
