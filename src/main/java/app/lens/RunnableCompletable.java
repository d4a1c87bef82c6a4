/*
 * Completable that runs the runnable synchronously on each subscription, then signals completion
 * or the thrown error. The result of the z08 cast's o() decides whether the observer still
 * receives either signal.
 */
package app.lens;

import com.belrorix.camerakit.internal.z08;

public final class RunnableCompletable extends Completable {
    public final Runnable runnable;

    public RunnableCompletable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        // Handed to the observer before the runnable starts, so the observer holds it for the
        // whole run.
        Disposable fromRunnable = Disposables.fromRunnable(Functions.DEFAULT_RUNNABLE);
        completableObserver.onSubscribe(fromRunnable);
        try {
            this.runnable.run();
        } catch (Throwable th) {
            // Fatal errors are rethrown here and reach neither the observer nor the hooks.
            Exceptions.throwIfFatal(th);
            if (!((z08) fromRunnable).o()) {
                completableObserver.onError(th);
            } else {
                // When o() is true, the error goes to ReactiveHooks.reportError instead of the
                // observer, so it is not silently lost.
                ReactiveHooks.reportError(th);
            }
            return;
        }
        if (!((z08) fromRunnable).o()) {
            completableObserver.onComplete();
        }
    }
}
