/*
 * Completion observer that sits between an upstream source and a downstream observer, and runs a
 * finally task exactly once. The task runs after `onComplete`, after `onError`, or when the
 * observer is disposed, whichever comes first. The inherited `AtomicInteger` value is the
 * once-flag: 0 means not yet run and 1 means claimed. Downstream receives this wrapper in
 * `onSubscribe`, so a downstream dispose passes through here and triggers the task.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.CompletionObserver;
import app.lens.DisposableResource;
import app.lens.FatalErrors;
import app.lens.ReactiveHooks;
import app.lens.Task;

public final class FinallyObserver extends AtomicInteger implements CompletionObserver, DisposableResource {
    public DisposableResource upstream;

    public final CompletionObserver downstream;

    public final Task onFinally;

    public FinallyObserver(CompletionObserver actual, Task onFinally) {
        this.downstream = actual;
        this.onFinally = onFinally;
    }

    public void runFinally() {
        // Only the first caller to move the flag from 0 to 1 runs the task. Later completion,
        // error or dispose calls, including racing ones, skip it.
        if (compareAndSet(0, 1)) {
            try {
                this.onFinally.run();
            } catch (Throwable ex) {
                // A failure inside the finally task is not passed downstream. It goes to
                // `FatalErrors.throwIfFatal` and then to `ReactiveHooks.reportError`.
                FatalErrors.throwIfFatal(ex);
                ReactiveHooks.reportError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
        // Downstream hears the terminal event before the finally task runs.
        runFinally();
    }

    @Override
    public void onSubscribe(DisposableResource d) {
        // The upstream is stored and downstream notified only if `DisposableChecks.validate`
        // accepts the new resource against the current one. `dispose` and `isDisposed` dereference
        // `upstream`, so they need this to have happened first.
        if (DisposableChecks.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
        runFinally();
    }

    @Override
    public void dispose() {
        // Upstream is disposed before the finally task runs.
        this.upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
