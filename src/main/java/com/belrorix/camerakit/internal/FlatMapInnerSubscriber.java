/*
 * Inner subscriber of a flat-map that consumes one inner source for its parent, sharing the
 * parent's atomic counter, requested amount, error holder and subscriber array. A value goes
 * straight to the parent's downstream when this thread wins the parent's counter, demand is left
 * and nothing is queued. Otherwise it is kept in a per-inner queue for the parent's drain loop.
 * Consumed values are replenished to the source in batches.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.Disposable;
import app.lens.Emitter;
import app.lens.ErrorAccumulator;
import app.lens.IndexedSource;
import app.lens.ReactiveHooks;
import app.lens.ThrowingQueue;
import app.lens.ValueStream;

public final class FlatMapInnerSubscriber<T, U> extends AtomicReference<Cancellable2> implements Emitter<U>,
        Disposable {
    public final long id;
    public final FlatMapSubscriber<T, U> parent;
    public final int bufferSize;
    public final int limit;
    public           int                      fusionMode;
    public volatile boolean                    done;
    public volatile ThrowingQueue<U> queue;
    public           long                      produced;


    public FlatMapInnerSubscriber(FlatMapSubscriber<T, U> parent, long id) {
        this.id = id;
        this.parent = parent;
        this.bufferSize = parent.bufferSize;
        // A quarter of the buffer size is the batch after which more is requested; for example, a
        // buffer of 128 gives 32.
        this.limit = bufferSize >> 2;
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        if (SubscriptionHelper.setOnce(this, s)) {
            if (s instanceof ValueStream) {
                @SuppressWarnings("unchecked") IndexedSource<U> qs = (ValueStream) s;

                // In mode 1 the source's queue already holds every value, so the subscriber is
                // marked done, drained and never requested from. In mode 2 values arrive through
                // that queue and onNext only signals.
                int mode = qs.toIndex(7);
                if (mode == 1) {
                    fusionMode = mode;
                    queue = qs;
                    done = true;
                    parent.drain();
                    return;
                }
                if (mode == 2) {
                    fusionMode = mode;
                    queue = qs;
                }
            }

            s.update(bufferSize);
        }
    }

    @Override
    public void onNext(U t) {
        if (fusionMode != 2) {
            FlatMapSubscriber<T, U> p = parent;
            // Moving the parent counter from 0 to 1 grants this thread the exclusive right to
            // emit.
            if (p.get() == 0 && p.compareAndSet(0, 1)) {
                long r = p.requested.get();
                ThrowingQueue<U> q = queue;
                // Emitting directly only when the queue is empty keeps earlier queued values ahead
                // of this one.
                if (r != 0L && (q == null || q.isEmpty())) {
                    p.downstream.onNext(t);
                    // Long.MAX_VALUE means unbounded demand, which is never decremented.
                    if (r != Long.MAX_VALUE) {
                        p.requested.decrementAndGet();
                    }

                    request(1);
                } else {
                    if (q == null) {
                        q = queue;
                        if (q == null) {
                            q = new BoundedArrayQueue<U>(p.bufferSize);
                            queue = q;
                        }
                    }

                    if (!q.offer(t)) {
                        p.onError(new CameraKitException("Inner queue full?!"));
                        return;
                    }
                }

                // A non-zero result means other work was signalled in the meantime, which
                // drainLoop then handles.
                if (p.decrementAndGet() == 0) {
                    return;
                }
            } else {
                ThrowingQueue<U> q = queue;
                if (q == null) {
                    q = new BoundedArrayQueue<U>(p.bufferSize);
                    queue = q;
                }


                if (!q.offer(t)) {
                    p.onError(new CameraKitException("Inner queue full?!"));
                    return;
                }

                // Only the caller that raised the counter from 0 runs the drain loop.
                if (p.getAndIncrement() != 0) {
                    return;
                }
            }
            p.drainLoop();
        } else {
            parent.drain();
        }

    }

    @Override
    public void onError(Throwable t) {
        lazySet(SubscriptionHelper.CANCELLED);
        FlatMapSubscriber<T, U> p = parent;
        // When addThrowable refuses the error, it goes to the global hook instead.
        if (ErrorAccumulator.addThrowable(p.errors, t)) {
            done = true;
            // Without delayed errors, the upstream and every inner subscriber are cancelled, and
            // the parent's array is swapped for CANCELLED.
            if (!p.delayErrors) {
                p.upstream.cancel();
                FlatMapInnerSubscriber<?, ?>[] subscribers = p.subscribers.getAndSet(FlatMapSubscriber.CANCELLED);
                for (FlatMapInnerSubscriber<?, ?> inner : subscribers) {
                    SubscriptionHelper.cancel(inner);
                }
            }
            p.drain();
        } else {
            ReactiveHooks.reportError(t);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }

    public void request(long n) {
        if (fusionMode != 1) {
            // For example, with limit 32 and produced 31, one more gives 32, so 32 is requested
            // and the count resets to 0.
            long p = produced + n;
            if (p >= limit) {
                produced = 0;
                get().update(p);
            } else {
                produced = p;
            }
        }
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(this);
    }


    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

}
