/*
 * Inner subscriber for one switched-to source, tagged with an index. It acts on a signal only
 * while index equals parent.produced, so a replaced inner no longer feeds the parent. onSubscribe
 * picks the queue: the source itself when it agrees to fuse, or otherwise a new FixedCapacityQueue
 * sized by prefetch.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.ExceptionHelper;
import app.lens.ReactiveHooks;
import app.lens.ThrowingQueue;
import app.lens.ValueStream;

public final class SwitchMapInnerSubscriber<T, R> extends AtomicReference<Cancellable2> implements Emitter<R> {

    public final SwitchMapSubscriber<T, R> parent;
    public final long index;
    public final int prefetch;
    public volatile boolean done;
    public volatile ThrowingQueue<R> queue;
    public int fusionMode;

    public SwitchMapInnerSubscriber(SwitchMapSubscriber<T, R> parent, long index, int prefetch) {
        this.parent = parent;
        this.index = index;
        this.prefetch = prefetch;
    }

    @Override
    public void onSubscribe(Cancellable2 v) {
        if (SubscriptionHelper.setOnce(this, v)) {
            if (v instanceof ValueStream) {
                @SuppressWarnings("unchecked")
                final ValueStream<R> f = (ValueStream<R>) v;

                // Try to fuse with the upstream queue.
                int m = f.requestFusion(7);
                // Mode 1 means the source already holds every item, so the inner is marked done
                // and drained without any request; mode 2 keeps the source as the queue but still
                // requests prefetch.
                if (m == 1) {
                    fusionMode = m;
                    queue = f;
                    done = true;
                    parent.drain();
                    return;
                }
                if (m == 2) {
                    fusionMode = m;
                    queue = f;
                    v.request(prefetch);
                    return;
                }
            }

            queue = new FixedCapacityQueue<R>(prefetch);

            v.request(prefetch);
        }
    }

    @Override
    public void onNext(R t) {
        if (index == parent.produced) {
            // In fused modes the item already sits in the source's queue, so only the plain queue
            // is offered to, and a full queue becomes an error.
            if (fusionMode == 0 && !queue.offer(t)) {
                onError(new CameraKitException("Queue full?!"));
                return;
            }
            parent.drain();
        }
    }

    @Override
    public void onError(Throwable t) {
        SwitchMapSubscriber<T, R> p = parent;
        // A stale inner's error, or one that addThrowable refuses, goes to ReactiveHooks.
        // Otherwise, unless errors are delayed, the parent's upstream is cancelled and the parent
        // is marked done.
        if (index == p.produced && ExceptionHelper.addThrowable(p.errors, t)) {
            if (!p.delayErrors) {
                p.upstream.cancel();
                p.done = true;
            }
            done = true;
            p.drain();
        } else {
            ReactiveHooks.reportError(t);
        }
    }

    @Override
    public void onComplete() {
        SwitchMapSubscriber<T, R> p = parent;
        if (index == p.produced) {
            done = true;
            p.drain();
        }
    }
}
