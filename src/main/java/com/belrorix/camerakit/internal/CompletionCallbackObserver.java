/*
 * Observer for a completion-only source that runs one callback on completion or one on error, and
 * keeps its upstream Disposable in itself as an AtomicReference. Exceptions thrown by either
 * callback are passed to ReactiveHooks unless FatalErrors treats them as fatal, and after either
 * terminal event the reference is set to the DISPOSED marker so that isDisposed then reports true.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.CompletionObserver;
import app.lens.Disposable;
import app.lens.FatalErrors;
import app.lens.ReactiveHooks;
import app.lens.Task;
import app.lens.ValueConsumer2;

public final class CompletionCallbackObserver
extends AtomicReference<Disposable>
implements CompletionObserver,
Disposable,
ValueConsumer2 {
    public final ValueConsumer2<? super Throwable> onErrorAction;
    public final Task onCompleteAction;

    public CompletionCallbackObserver(ValueConsumer2<? super Throwable> onErrorAction, Task onCompleteAction) {
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce keeps the first Disposable; a second subscription is left to DisposableHelper to
        // handle.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return this.get() == DisposableHelper.DISPOSED;
    }

    /**
     * Default error consumer: it wraps the throwable in ErrorNotImplementedException and reports
     * it globally instead of passing it to a caller.
     */
    @Override
    public void accept(Object object) {
        Throwable th = (Throwable)object;
        ReactiveHooks.reportError(new ErrorNotImplementedException(th));
    }

    @Override
    public void onComplete() {
        try {
            this.onCompleteAction.run();
        }
        catch (Throwable throwable) {
            FatalErrors.throwIfFatal(throwable);
            ReactiveHooks.reportError(throwable);
        }
        // lazySet marks this observer as finished without disposing upstream, which has already
        // ended by signalling completion; a fatal throwable rethrown above skips this line.
        this.lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            this.onErrorAction.accept(throwable);
        }
        catch (Throwable callbackError) {
            FatalErrors.throwIfFatal(callbackError);
            ReactiveHooks.reportError(callbackError);
        }
        // Same terminal marking as in onComplete, reached only if the error callback returns or
        // throws a non-fatal error.
        this.lazySet(DisposableHelper.DISPOSED);
    }
}
