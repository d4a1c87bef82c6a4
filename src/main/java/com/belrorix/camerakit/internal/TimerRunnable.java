/*
 * Runnable that, when run, delivers 0 to the observer's onSuccess. It also serves as a disposable
 * handle whose state lives in its own atomic reference.
 */
package com.belrorix.camerakit.internal;

import app.lens.DisposableResource;
import app.lens.Observer2;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerRunnable extends AtomicReference<DisposableResource> implements DisposableResource, Runnable {
    public final Observer2<? super Long> observer;

    public TimerRunnable(Observer2<? super Long> observer) {
        this.observer = observer;
    }

    @Override
    public void dispose() {
        DisposalHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposalHelper.isDisposed(get());
    }

    @Override
    public void run() {
        observer.onSuccess(0L);
    }
}
