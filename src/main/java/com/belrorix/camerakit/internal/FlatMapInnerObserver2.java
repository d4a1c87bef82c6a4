/*
 * Inner observer for one source in a flat-map. It feeds that source's items to the parent
 * `FlatMapSubscriber`, and its own `AtomicReference` holds the upstream `Disposable`. Unfused
 * items take a fast path straight downstream when the parent's work counter is idle; otherwise
 * they are queued for the parent's drain loop. Fused sources hand over their own queue. Errors go
 * into the parent's shared accumulator, and the `done` flag plus a drain request tell the parent
 * this source is finished.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.ErrorAccumulator;
import app.lens.IndexedSource;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.SignalSource;
import app.lens.SpscQueue;
import app.lens.ThrowingQueue;

public final class FlatMapInnerObserver2<T, U> extends AtomicReference<Disposable> implements Observer3<U> {
    /**
     * Identifier assigned by the parent when it creates this observer.
     */
    public final long index;
    public final FlatMapSubscriber<T, U> parent;
    /**
     * Volatile because the parent's drain may read it from another thread.
     */
    public volatile boolean done;
    /**
     * Created on the first contended `onNext` in unfused mode, or set to the fused source itself.
     */
    public volatile ThrowingQueue<U> queue;
    /**
     * 0 means unfused; 1 and 2 are the fusion modes taken in `onSubscribe`.
     */
    public int fusionMode;

    public FlatMapInnerObserver2(FlatMapSubscriber<T, U> parent, long index) {
        this.index = index;
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // `setOnce` accepts only the first `Disposable`, so a second subscription leaves the state
        // unchanged.
        if (DisposableHelper.setOnce(this, d)) {
            if (d instanceof SignalSource) {
                IndexedSource fusion = (SignalSource) d;

                // Fused source: mode 1 is complete at once, mode 2 is drained on each onNext
                int mode = fusion.toIndex(7);
                if (mode == 1) {
                    this.fusionMode = mode;
                    this.queue = fusion;
                    done = true;
                    parent.drain();
                    return;
                }
                if (mode == 2) {
                    this.fusionMode = mode;
                    this.queue = fusion;
                    return;
                }
            }
        }
    }

    @Override
    public void onNext(U t) {
        FlatMapSubscriber<T, U> p = parent;
        if (fusionMode == 0) {
            // The parent's integer is a work counter. Winning the 0 to 1 swap lets this thread
            // emit directly without queueing, and a decrement back to 0 means no other work
            // arrived meanwhile.
            if (p.get() == 0 && p.compareAndSet(0, 1)) {
                p.downstream.onNext(t);

                if (p.decrementAndGet() == 0) {
                    return;
                }
            } else {
                ThrowingQueue<U> q = queue;
                if (q == null) {
                    // `SpscQueue` fits because this observer is the only producer for its own
                    // queue.
                    q = new SpscQueue<U>(p.bufferSize);
                    queue = q;
                }
                q.offer(t);

                // A nonzero previous count means another thread is already draining and will pick
                // up the queued item, so this thread leaves.
                if (p.getAndIncrement() != 0) {
                    return;
                }
            }
            p.drainLoop();
        } else {
            // In fused modes items sit in the source's queue, so only a drain is requested.
            p.drain();
        }
    }

    @Override
    public void onError(Throwable t) {
        // If the accumulator does not accept the error, it goes to the global hook instead of the
        // parent.
        if (ErrorAccumulator.add(parent.errors, t)) {
            // Without `delayErrors` the parent reports at once; with it, the error stays
            // accumulated for the parent to handle later.
            if (!parent.delayErrors) {
                parent.reportErrorOnce();
            }
            done = true;
            parent.drain();
        } else {
            ReactiveHooks.reportError(t);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }
}
