/*
 * Relays an upstream's values to a downstream observer while a second, other observer runs
 * alongside it. Every emission and termination goes through EmissionHelper, which is handed this
 * object's integer state and one shared error holder. An upstream error disposes the other
 * observer before the downstream is terminated. Completion reaches the downstream here only after
 * both sides have finished. Disposing cancels both the upstream and the other observer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.EmissionHelper;
import app.lens.Observer3;

public final class AtomicSubscriber<T> extends AtomicInteger implements Observer3<T>, Disposable {
    public volatile boolean done;
    public volatile boolean otherDone;
    public final Observer3<? super T> downstream;
    public final AtomicReference<Disposable> upstream;
    public final OtherObserver otherObserver;
    public final AtomicThrowable errors;

    public AtomicSubscriber(Observer3<? super T> actual) {
        this.downstream = actual;
        this.upstream = new AtomicReference<>();
        this.otherObserver = new OtherObserver(this);
        this.errors = new AtomicThrowable();
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override
    public void onNext(T t) {
        EmissionHelper.emitValueToObserver(this.downstream, t, this, this.errors);
    }

    @Override
    public void onError(Throwable t) {
        // The other observer is disposed first, so it cannot signal after the downstream has
        // received the error.
        DisposableHelper.dispose(this.otherObserver);
        EmissionHelper.terminateObserverWithError(this.downstream, t, this, this.errors);
    }

    @Override
    public void onComplete() {
        this.done = true;
        // If otherDone is still false, nothing is sent yet, and the done flag is the only record
        // that upstream has finished.
        if (this.otherDone) {
            EmissionHelper.completeObserver(this.downstream, this, this.errors);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this.otherObserver);
    }

    @Override
    public boolean isDisposed() {
        // Disposal is judged from the upstream reference alone; the other observer is not checked.
        return DisposableHelper.isDisposed(this.upstream.get());
    }
}
