/*
 * Serializes onSubscribe, onNext, onError and onComplete so only one thread delivers to the
 * downstream at a time. The first caller sets emitting, delivers directly, then drains anything
 * queued meanwhile. Concurrent callers push their signal into the pending ChunkedBuffer and
 * return. The volatile done flag is read before locking for a quick exit and again under the lock.
 */
package app.lens;

import com.belrorix.camerakit.internal.mo8;
import com.belrorix.camerakit.internal.no8;
import com.belrorix.camerakit.internal.oo8;

public final class SerializedSubscriber<T> extends SerializableObservable<T> {
    public final SerializableObservable<T> downstream;

    public SerializedSubscriber(SerializableObservable<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        downstream.subscribe(observer);
    }

    /**
     * emitting and pending are only touched under this object's monitor, and done is only written
     * there.
     */
    public boolean emitting;
    public ChunkedBuffer<Object> pending;
    public volatile boolean done;

    @Override
    public void onSubscribe(Cancellable2 d) {

        // After a terminal signal, a late subscription is cancelled instead of forwarded; while
        // another thread emits, it is queued wrapped in no8.
        if (done) {
            d.cancel();
            return;
        }

        synchronized (this) {
            if (done) {
                d.cancel();
                return;
            }
            if (emitting) {
                ChunkedBuffer<Object> p = pending;
                if (p == null) {
                    p = new ChunkedBuffer<Object>(4);
                    pending = p;
                }
                p.add(new no8(d));
                return;
            }
            emitting = true;
        }

        downstream.onSubscribe(d);

        drainQueue();
    }

    @Override
    public void onNext(T value) {

        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedBuffer<Object> p = pending;
                if (p == null) {
                    p = new ChunkedBuffer<Object>(4);
                    pending = p;
                }

                p.add(value);
                return;
            }
            emitting = true;
        }

        downstream.onNext(value);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ReactiveHooks.reportError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    ChunkedBuffer<Object> p = pending;
                    if (p == null) {
                        p = new ChunkedBuffer<Object>(4);
                        pending = p;
                    }
                    // The error is written into the first slot of the buffer's head chunk rather
                    // than appended like the other signals.
                    p.head[0] = new mo8(t);
                    return;
                }
                emitting = true;
                reportError = false;
            }
        }
        // A second terminal signal is not forwarded downstream but handed to
        // ReactiveHooks.reportError.
        if (reportError) {
            ReactiveHooks.reportError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            done = true;
            if (emitting) {
                ChunkedBuffer<Object> p = pending;
                if (p == null) {
                    p = new ChunkedBuffer<Object>(4);
                    pending = p;
                }
                p.add(oo8.COMPLETE);
                return;
            }

            emitting = true;
        }

        // Terminal signals skip drainQueue, so emitting stays set and done rejects any later
        // signal.
        downstream.onComplete();
    }

    /**
     * Swaps pending out under the lock and replays it outside the lock, looping until nothing is
     * queued. Only then is emitting cleared, so signals queued during a replay are picked up by
     * the next round.
     */
    public void drainQueue() {
        for (; ; ) {
            ChunkedBuffer<Object> buf;
            synchronized (this) {
                buf = pending;
                if (buf == null) {
                    emitting = false;
                    return;
                }
                pending = null;
            }

            buf.drainTo(downstream);
        }
    }
}
