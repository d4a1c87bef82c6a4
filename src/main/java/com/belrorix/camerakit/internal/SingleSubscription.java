/*
 * Disposable link between one subscriber and a `PublishSubject4`; the inherited boolean records
 * whether it has been disposed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.Disposable;
import app.lens.Observer3;
import app.lens.PublishSubject4;

public final class SingleSubscription<T> extends AtomicBoolean implements Disposable {

    public final Observer3<? super T> subscriber;

    public final PublishSubject4<T> source;

    public SingleSubscription(Observer3<? super T> subscriber, PublishSubject4<T> source) {
        this.subscriber = subscriber;
        this.source = source;
    }

    @Override
    public void dispose() {
        // The compare-and-set makes removal from the subject happen once, even under repeated or
        // concurrent `dispose` calls.
        if (compareAndSet(false, true)) {
            source.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}
