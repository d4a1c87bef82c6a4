/*
 * Forwards items and errors from an upstream source to a downstream observer and runs a cleanup
 * Task when disposed. The object is itself the AtomicReference holding that task, so
 * getAndSet(null) in dispose lets the task run at most once even under concurrent calls; after it
 * runs, the upstream is disposed as well.
 */
package com.belrorix.camerakit.internal;

import app.lens.Disposable;
import app.lens.FatalErrors;
import app.lens.Observer2;
import app.lens.ReactiveHooks;
import app.lens.Task;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableSingleObserver<T> extends AtomicReference<Task> implements Observer2<T>, Disposable {
    public final Observer2<? super T> downstream;
    public Disposable upstream;

    public CancellableSingleObserver(Observer2<? super T> observer2, Task task) {
        this.downstream = observer2;
        lazySet(task);
    }

    @Override // app.lens.Disposable
    public void dispose() {
        // Clearing the reference before running means any later dispose sees null and does
        // nothing.
        Task andSet = getAndSet(null);
        if (andSet != null) {
            try {
                andSet.run();
            } catch (Throwable th) {
                // A throwing task goes through FatalErrors.throwIfFatal and
                // ReactiveHooks.reportError instead of escaping, so the upstream dispose below
                // still runs unless that check rethrows.
                FatalErrors.throwIfFatal(th);
                ReactiveHooks.reportError(th);
            }
            this.upstream.dispose();
        }
    }

    @Override // app.lens.Observer2
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // app.lens.Observer2
    public void onNext2(T t) {
        this.downstream.onNext2(t);
    }

    @Override // app.lens.Observer2
    public void onSubscribe(Disposable disposable) {
        // Only a valid first upstream is stored; the downstream then gets this wrapper as its
        // Disposable, so its dispose runs the task.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // app.lens.Disposable
    public boolean isDisposed() {
        // Reads upstream, so it needs onSubscribe to have run first; before that the field is
        // null.
        return this.upstream.isDisposed();
    }
}
