/*
 * Adapts four callbacks into an observer that is also a Disposable. The AtomicReference it extends
 * holds the upstream Disposable, and the DISPOSED marker in it means terminated. onSubscribe
 * installs the upstream once, and onNext forwards values while the observer is live. onError and
 * onComplete switch to DISPOSED before running their callback, so later signals are ignored, or
 * for errors sent to the global hook.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.FatalErrors;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.Task;
import app.lens.ValueConsumer2;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer3<T>, Disposable {
    public final ValueConsumer2<? super T> onNextConsumer;
    public final ValueConsumer2<? super Throwable> onErrorConsumer;
    public final Task onCompleteAction;
    public final ValueConsumer2<? super Disposable> onSubscribeConsumer;


    public CallbackObserver(ValueConsumer2<? super T> onNext, ValueConsumer2<? super Throwable> onError, Task onComplete, ValueConsumer2<? super Disposable> onSubscribe) {
        onNextConsumer = onNext;
        onErrorConsumer = onError;
        onCompleteAction = onComplete;
        onSubscribeConsumer = onSubscribe;
    }


    @Override
    public void onNext(T t) {
        // A failure in the value consumer disposes the upstream and becomes an error for this
        // observer.
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(t);
            } catch(Throwable th) {
                // Fatal throwables are rethrown instead of being routed to onError.
                FatalErrors.throwIfFatal(th);
                ((Disposable)get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable th) {
        if (!isDisposed()) {
            // lazySet marks the observer terminated before the callback, so a reentrant signal
            // from inside it is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
            } catch(Throwable comp2) {
                FatalErrors.throwIfFatal(comp2);
                // The original error and the callback's own failure are reported together, so
                // neither is lost.
                ReactiveHooks.reportError(new CompositeException(th, comp2));
            }
        } else {
            ReactiveHooks.reportError(th);
        }
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscribe callback runs only when setOnce accepts the upstream.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                // The callback receives this observer, not the raw upstream, so disposing it goes
                // through DisposableHelper.dispose on this reference.
                this.onSubscribeConsumer.accept(this);
            } catch(Throwable th) {
                FatalErrors.throwIfFatal(th);
                disposable.dispose();
                onError(th);
            }
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch(Throwable th) {
                FatalErrors.throwIfFatal(th);
                ReactiveHooks.reportError(th);
            }
        }
    }
}
