/*
 * Per-observer handle of a PublishSubscriber, holding the downstream observer and one value slot.
 * On the first dispose it marks itself cancelled, removes itself from the parent and clears the
 * value. Calls after that do nothing.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.Observer3;

public final class InnerSubscription3<T> extends AtomicInteger implements Disposable {
    public volatile boolean cancelled;
    public final PublishSubscriber<T> parent;
    public final Observer3<? super T> downstream;
    public Object value;

    public InnerSubscription3(PublishSubscriber<T> parent, Observer3<? super T> actual) {
        this.parent = parent;
        this.downstream = actual;
    }

    @Override
    public void dispose() {
        if (!this.cancelled) {
            this.cancelled = true;
            parent.remove(this);
            // Clearing the value drops the reference held for this observer once it has been
            // removed.
            value = null;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }
}
