/*
 * Runnable that, each time it runs, sends the next count to its Observer3, starting at 0 and
 * rising by one per run, until disposed. The disposal state lives in the AtomicReference itself:
 * dispose goes through DisposableHelper, and both isDisposed and run compare against the DISPOSED
 * marker.
 */
package com.belrorix.camerakit.internal;

import app.lens.Disposable;
import app.lens.Observer3;

import java.util.concurrent.atomic.AtomicReference;

public final class PeriodicTimerTask extends AtomicReference<Disposable> implements Disposable, Runnable {
    public long count;
    public final Observer3<? super Long> subscriber;

    public PeriodicTimerTask(Observer3<? super Long> observer3) {
        this.subscriber = observer3;
    }

    @Override // app.lens.Disposable
    public void dispose() {
        DisposableHelper.dispose((AtomicReference) this);
    }

    @Override // app.lens.Disposable
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (get() != DisposableHelper.DISPOSED) {
            Observer3<? super Long> observer3 = this.subscriber;
            long j = this.count;
            // The value before the increment is emitted, so the first three runs send 0, 1 and 2.
            this.count = 1 + j;
            observer3.onNext(Long.valueOf(j));
        }
    }
}
