/*
 * Buffers items from an upstream source in a queue and passes them downstream only as fast as
 * downstream requests allow, while asking upstream for everything at once. Items enter through
 * onNext, and drain is the single exit: the inherited atomic counter acts as a work-in-progress
 * guard so only one thread emits at a time, and checkTerminated decides when an error or
 * completion may go out. If downstream asks for asynchronous fusion, drain is bypassed and
 * downstream polls the queue itself after each null signal. A full bounded queue cancels upstream,
 * runs the overflow task and ends the stream with an error.
 */
package com.belrorix.camerakit.internal;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.FatalErrors;
import app.lens.GrowableQueue;
import app.lens.Pollable;
import app.lens.ResultObserver;
import app.lens.Task;

import java.util.concurrent.atomic.AtomicLong;

public final class BufferingSubscriber<T> extends AbstractFusedQueue<T> implements Emitter<T> {
    public final ResultObserver<? super T> actual;
    public final boolean delayError;
    public final Task onOverflow;
    public final Pollable<T> queue;
    public final AtomicLong requested = new AtomicLong();
    public volatile boolean cancelled;
    public boolean fused;
    public Throwable error;
    public volatile boolean done;
    public Cancellable2 upstream;

    public BufferingSubscriber(ResultObserver<? super T> actual, int capacityHint, boolean unbounded, boolean delayError, final Task onOverflow) {
        this.actual = actual;
        this.onOverflow = onOverflow;
        this.delayError = delayError;

        // Unbounded mode uses a queue that grows past capacityHint; otherwise offer fails once the
        // queue is full, which onNext treats as overflow.
        Pollable queue = unbounded ? new GrowableQueue(capacityHint) : new BoundedQueue(capacityHint);

        this.queue = (Pollable<T>) queue;
    }

    /**
     * Only asynchronous fusion (mode 2) is supported.
     */
    @Override
    public int requestFusion(int mode) {
        // Any mode without bit 2 gets 0, so emission stays with drain and requests keep counting.
        if ((mode & 2) != 0) {
            fused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public T poll() {
        return queue.poll();
    }

    @Override
    public void onSubscribe(final Cancellable2 s) {
        if (SubscriptionHelper.validateSubscription(upstream, s)) {
            upstream = s;

            // Downstream gets this object as its subscription before any item can arrive, so its
            // requests and cancels reach update and cancel here.
            actual.onSubscribe(this);

            // Upstream is asked for unlimited items; back-pressure applies only between the queue
            // and downstream.
            s.update(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(final T t) {
        if (!queue.offer(t)) {
            // Upstream is stopped first so nothing more is offered; an exception from the overflow
            // task becomes the cause of the buffer error rather than replacing it.
            upstream.cancel();
            CameraKitException ex = new CameraKitException("Buffer is full");
            try {
                onOverflow.run();
            } catch (Throwable e) {
                // Fatal errors are rethrown instead of being attached as the cause.
                FatalErrors.throwIfFatal(e);
                ex.initCause(e);
            }
            onError(ex);
            return;
        }
        if (fused) {
            // The null only tells downstream to poll; the item itself stays in the queue.
            actual.onNext(null);
        } else {
            drain();
        }
    }

    @Override
    public void onError(final Throwable t) {
        // The error is written before the volatile done flag, so any reader that sees done true
        // also sees the error.
        error = t;
        done = true;
        if (fused) {
            actual.onError(t);
        } else {
            drain();
        }
    }

    @Override
    public void onComplete() {
        done = true;
        if (fused) {
            actual.onComplete();
        } else {
            drain();
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            upstream.cancel();

            // The queue is cleared here only when no drain is running; otherwise the running drain
            // sees cancelled in checkTerminated and clears it.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public void update(final long n) {
        // Requests are ignored in fused mode because downstream pulls directly; otherwise the
        // demand is added and drain emits up to it.
        if (!fused && SubscriptionHelper.validateRequest(n)) {
            AtomicLongs.getAndAddCapped(requested, n);
            drain();
        }
    }

    public void drain() {
        // A nonzero counter means another call is draining; the increment records missed work so
        // that call loops once more.
        if (getAndIncrement() != 0) {
            return;
        }

        final Pollable<T> q = queue;
        final ResultObserver<? super T> a = actual;

        int missed = 1;
        while (true) {
            // Termination is checked before demand, so a finished empty queue ends the stream even
            // with zero requested.
            if (checkTerminated(done, q.isEmpty(), a)) {
                return;
            }

            long r = requested.get();
            long e = 0L;

            // Emits at most r items; e.g. r = 3 with 5 queued sends 3 and leaves 2 for the next
            // request.
            while (e != r) {
                // done is read before poll, so done true followed by an empty poll means no item
                // can still be on its way.
                boolean d = done;
                T v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);

                e++;
            }

            // With demand used up, a terminal signal can still go out when the queue is now empty,
            // without waiting for another request.
            if (e == r) {
                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }
            }

            // Unbounded demand of Long.MAX_VALUE is never decremented.
            if (e != 0L && r != Long.MAX_VALUE) {
                requested.addAndGet(-e);
            }

            // Subtracts the work handled in this pass; a nonzero result means more calls came in
            // meanwhile, so the loop repeats.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    /**
     * Returns true once a final signal was sent or the subscriber was cancelled; callers must then
     * stop emitting.
     */
    public boolean checkTerminated(boolean d, boolean empty, ResultObserver<? super T> a) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            // With delayError, buffered items go out before the error; without it, the error is
            // sent at once and the queue discarded.
            if (delayError) {
                if (empty) {
                    Throwable e = error;
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable e = error;
                if (e != null) {
                    queue.clear();
                    a.onError(e);
                    return true;
                } else if (empty) {
                    a.onComplete();
                    return true;
                }
            }
        }

        return false;
    }
}
