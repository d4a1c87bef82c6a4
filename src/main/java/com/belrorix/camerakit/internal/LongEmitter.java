/*
 * One-shot emitter: when run, it sends 0L and completes if downstream has requested, and otherwise
 * fails with CameraKitException. Its AtomicReference holds the disposable state that cancel()
 * marks as disposed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.DisposableHandle;
import app.lens.ResultObserver;

public final class LongEmitter extends AtomicReference<DisposableHandle> implements Cancellable2, Runnable {
    public final ResultObserver<? super Long> downstream;
    public volatile boolean requested;

    public LongEmitter(ResultObserver<? super Long> resultObserver) {
        this.downstream = resultObserver;
    }

    @Override
    public void update(long count) {
        if (SubscriptionChecks.validateRequest(count)) {
            // Any valid request count is enough, since only one value is ever sent.
            this.requested = true;
        }
    }

    @Override
    public void cancel() {
        DisposableStates.dispose(this);
    }

    @Override
    public void run() {
        // After cancel, run does nothing.
        if (get() != DisposableStates.DISPOSED) {
            if (this.requested) {
                this.downstream.onNext(0L);
                // The inert disposable replaces the current state before completion is signalled.
                lazySet(InertDisposable.INSTANCE);
                this.downstream.onComplete();
                return;
            }
            lazySet(InertDisposable.INSTANCE);
            this.downstream.onError(new CameraKitException("Can't deliver value due to lack of requests"));
        }
    }
}
