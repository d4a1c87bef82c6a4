/*
 * Subscriber that keeps only the most recent value: each onNext overwrites any value not yet sent,
 * and drain sends it only while downstream demand allows, with that demand held in this object's
 * own counter. A wip counter serializes drain so that one thread emits at a time. The stored error
 * or completion is signalled only once no value is left.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.AtomicLongs;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;

public final class LatestValueProcessor<T> extends AbstractSubscriber<T> {

    public final AtomicReference<T> atomicReference;
    public final AtomicInteger wip;
    public volatile boolean done;
    public Throwable error;

    public LatestValueProcessor(ResultObserver<? super T> actual) {
        super(actual);
        atomicReference = new AtomicReference<>();
        wip = new AtomicInteger();
    }

    @Override
    public void onRequested() {
        drain();
    }

    @Override
    public void onCancelled() {
        // Incrementing wip here without ever decrementing it also stops every later drain from
        // entering its loop.
        if (wip.getAndIncrement() == 0) {
            atomicReference.lazySet(null);
        }
    }

    @Override
    public void onNext(T value) {
        if (done || disposable.isDisposed()) {
            return;
        }

        // If onError rejects the NullPointerException because the processor has already ended, it
        // goes to the global hook.
        if (value == null) {
            NullPointerException ex = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
            if (!onError(ex)) {
                ReactiveHooks.reportError(ex);
            }
            return;
        }

        // Overwriting drops any older value the downstream has not requested yet.
        atomicReference.set(value);
        drain();
    }

    @Override
    public boolean onError(Throwable t) {
        if (done || disposable.isDisposed()) {
            return false;
        }

        if (t == null) {
            NullPointerException ex = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            if (!onError(ex)) {
                ReactiveHooks.reportError(ex);
            }
        }
        // The error is written before the volatile done flag, so a drain that sees done also sees
        // the error.
        error = t;
        done = true;
        drain();
        return true;
    }

    public void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }

        int missed = 1;
        final ResultObserver<? super T> subscriber = downstream;
        final AtomicReference<T> q = atomicReference;

        for (;;) {

            long requests = get();
            long emitted = 0;
            while (emitted != requests) {
                if (disposable.isDisposed()) {
                    q.lazySet(null);
                    return;
                }

                // Done is read before the value is taken, so done together with an empty slot
                // means no further value can arrive.
                boolean d = done;
                T v = q.getAndSet(null);
                boolean empty = v == null;

                if (d && empty) {
                    Throwable ex = error;
                    if (ex != null) {
                        emitError(ex);
                    } else {
                        complete();
                    }
                    return;
                }

                if (empty) {
                    break;
                }

                subscriber.onNext(v);
                emitted++;
            }

            // With demand used up, the terminal check still runs, so completion is not held back
            // until the next request.
            if (emitted == requests) {
                if (disposable.isDisposed()) {
                    q.lazySet(null);
                    return;
                }

                boolean d = done;
                boolean empty = q.get() == null;

                if (d && empty) {
                    Throwable ex = error;
                    if (ex != null) {
                        emitError(ex);
                    } else {
                        complete();
                    }
                    return;
                }
            }

            if (emitted != 0L) {
                AtomicLongs.subtractRequested(this, emitted);
            }

            // Extra drain calls made during this pass keep the loop going until the counter falls
            // to 0.
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
