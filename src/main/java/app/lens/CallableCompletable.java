package app.lens;

import com.belrorix.camerakit.internal.DisposableHolder;

import java.util.concurrent.Callable;

public final class CallableCompletable extends Completable {
    public final Callable<?> callable;

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        Disposable empty = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        completableObserver.onSubscribe(empty);
        try {
            this.callable.call();
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            if (!((DisposableHolder) empty).isDisposed()) {
                completableObserver.onError(th);
            } else {
                ReactiveHooks.reportError(th);
            }
            return;
        }
        if (!((DisposableHolder) empty).isDisposed()) {
            completableObserver.onComplete();
        }
    }

    public CallableCompletable(Callable<?> callable2) {
        this.callable = callable2;
    }
}
