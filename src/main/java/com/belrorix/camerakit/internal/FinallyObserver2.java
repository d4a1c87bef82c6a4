/*
 * Observer that forwards onSubscribe, onNext2 and onError to a downstream observer and also acts
 * as that observer's disposable. It runs the onFinally task after the first of onNext2, onError or
 * dispose. The inherited int serves as a once-flag: 0 means the task has not run yet and 1 means
 * it has.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.Exceptions;
import app.lens.Observer2;
import app.lens.ReactiveHooks;
import app.lens.Task;

public final class FinallyObserver2<T> extends AtomicInteger implements Observer2<T>, Disposable {
    public final Observer2<? super T> downstream;
    public final Task onFinally;
    public Disposable upstreamDisposable;

    public FinallyObserver2(Observer2<? super T> downstream, Task onFinally) {
        this.downstream = downstream;
        this.onFinally = onFinally;
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
        runFinally();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The upstream disposable is stored, and this object handed downstream, only when
        // DisposableHelper.validate accepts it against the current one.
        if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext2(T value) {
        downstream.onNext2(value);
        // The task runs right after the first value is delivered, not at completion. Later values
        // still pass through, but the task does not run again.
        runFinally();
    }

    @Override
    public void dispose() {
        // Requires onSubscribe to have stored the upstream disposable first.
        upstreamDisposable.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return upstreamDisposable.isDisposed();
    }

    public void runFinally() {
        // Only the call that changes the state from 0 to 1 runs the task, so repeated or
        // concurrent triggers run it at most once.
        if (compareAndSet(0, 1)) {
            try {
                this.onFinally.run();
            } catch (Throwable t) {
                // Errors that throwIfFatal lets through are sent to ReactiveHooks.reportError
                // instead of propagating to the signal that triggered the task.
                Exceptions.throwIfFatal(t);
                ReactiveHooks.reportError(t);
            }
        }
    }
}
