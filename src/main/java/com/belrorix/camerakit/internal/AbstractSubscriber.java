/*
 * Bridges a producer to a ResultObserver with demand counting and cancellation. The AtomicLong
 * value it extends holds the requested amount, and the resources holder marks termination.
 * complete and emitError send a terminal signal only while resources is not disposed, then dispose
 * it, so later terminals and cancels leave the downstream alone. Subclasses implement onNext and
 * may react to demand or cancellation through onRequested and onCancelled.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.ErrorAwareObserver;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;

public abstract class AbstractSubscriber<T> extends AtomicLong implements ErrorAwareObserver<T>, Cancellable2 {
    public final ResultObserver<? super T> downstream;
    public final SequentialDisposable resources;

    public AbstractSubscriber(ResultObserver<? super T> resultObserver) {
        this.downstream = resultObserver;
        this.resources = new SequentialDisposable();
    }


    @Override
    public abstract void onNext(T t);

    @Override
    public final void onError(Throwable th) {
        // A false result means the subscriber already terminated or was cancelled, so the error
        // goes to the global hook instead of being dropped.
        if (!tryOnError(th)) {
            ReactiveHooks.reportError(th);
        }
    }

    public void onRequested() {
    }

    @Override
    public boolean tryOnError(Throwable th) {
        return emitError(th);
    }

    @Override
    public final void cancel() {
        // Resources are disposed before the onCancelled hook runs, so the hook already sees a
        // cancelled subscriber.
        DisposableHelper.dispose(this.resources);
        onCancelled();
    }

    public void onCancelled() {
    }

    @Override
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // Only an amount accepted by validate is added to the count held by this AtomicLong;
            // the subclass then reacts to the new demand.
            AtomicLongs.getAndAddCapped(this, j);
            onRequested();
        }
    }

    public void complete() {
        if (!this.resources.isDisposed()) {
            try {
                this.downstream.onComplete();
            } finally {
                // Disposal sits in finally so the subscriber ends up terminated even when
                // onComplete throws.
                DisposableHelper.dispose(this.resources);
            }
        }
    }

    public boolean emitError(Throwable th) {
        if (th == null) {
            // A null error is replaced so the downstream never receives null.
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (this.resources.isDisposed()) {
            return false;
        }
        try {
            this.downstream.onError(th);
            return true;
        } finally {
            DisposableHelper.dispose(this.resources);
        }
    }

    @Override
    public String toString() {
        // super.toString prints the AtomicLong value, which is the current requested count.
        return String.format("%s{%s}", new Object[]{getClass().getSimpleName(), super.toString()});
    }
}
