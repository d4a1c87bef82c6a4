/*
 * Relays values from an Emitter source to a ResultCallback4 and counts how many were delivered in
 * requested2. On error or completion that count is handed to the SubscriptionArbiter base through
 * produced and reset to zero, so the arbiter's accounting is up to date before the terminal signal
 * goes downstream.
 */
package com.belrorix.camerakit.internal;

import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.ResultCallback4;

public final class CountingSubscriber<R> extends SubscriptionArbiter implements Emitter<R> {
    public long requested2;
    public final ResultCallback4<R> downstream;

    public CountingSubscriber(ResultCallback4<R> resultCallback4) {
        super(false);
        this.downstream = resultCallback4;
    }

    @Override // app.lens.Emitter
    public void onNext(R r) {
        // Counted before delivery, so a value the callback is still handling is already included.
        this.requested2++;
        this.downstream.onValue(r);
    }

    @Override // app.lens.Emitter
    public void onError(Throwable th) {
        long j = this.requested2;
        // Skipping zero avoids a needless produced call when nothing arrived since the last
        // report.
        if (j != 0) {
            this.requested2 = 0;
            produced(j);
        }
        this.downstream.onError2(th);
    }

    @Override // app.lens.Emitter
    public void onSubscribe(Cancellable2 cancellable2) {
        setSubscription(cancellable2);
    }

    @Override // app.lens.Emitter
    public void onComplete() {
        long j = this.requested2;
        if (j != 0) {
            this.requested2 = 0;
            produced(j);
        }
        // Completion expects the downstream to be an ObserveOnSubscriber; it clears its active
        // flag and calls drain, and any other callback type throws ClassCastException here.
        ObserveOnSubscriber observeOnSubscriber = (ObserveOnSubscriber) this.downstream;
        observeOnSubscriber.active = false;
        observeOnSubscriber.drain();
    }
}
