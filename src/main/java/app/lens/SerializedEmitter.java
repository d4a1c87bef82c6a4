/*
 * Wraps a downstream Observer3 so its callbacks never run concurrently, even when upstream signals
 * come from several threads. The thread that sets emitting delivers directly. Threads arriving
 * meanwhile park their signals in queue, and the delivering thread drains them in emitLoop before
 * clearing the flag. onSubscribe must run first, because dispose and isDisposed go straight to
 * upstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.mo8;
import com.belrorix.camerakit.internal.oo8;
import com.belrorix.camerakit.internal.z18;

/**
 * Observer3 wrapper that serializes calls to the downstream observer.
 *
 * @param <T> the value type
 */
public final class SerializedEmitter<T> implements Observer3<T>, Disposable {
    public final Observer3<? super T> downstream;

    public SerializedEmitter(Observer3<? super T> actual, boolean delayError) {
        this.downstream = actual;
    }

    public Disposable upstream;

    public boolean emitting;

    public ChunkedBuffer<Object> queue;

    public volatile boolean done;

    @Override
    public void onSubscribe(Disposable s) {
        // s is stored and this wrapper handed downstream only when z18.a accepts it, so downstream
        // dispose calls reach the stored upstream.
        if (z18.a(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        // Fast exit without locking. The check is repeated under the lock, because another thread
        // may terminate in between.
        if (done) {
            return;
        }

        // A null item cancels upstream and becomes a NullPointerException, delivered through the
        // normal serialized onError path.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering, so the item is queued for it. Chunks hold four
            // entries, so the fifth queued item starts a new chunk.
            if (emitting) {
                ChunkedBuffer<Object> q = queue;
                if (q == null) {
                    q = new ChunkedBuffer<>(4);
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }
        downstream.onNext(t);
        emitLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ReactiveHooks.reportError(t);
            return;
        }
        boolean report;
        synchronized (this) {
            if (done) {
                report = true;
            } else {
                // While another thread is delivering, the error is stored in the queue wrapped in
                // mo8. done is set at once, so later signals are dropped.
                if (emitting) {
                    done = true;
                    ChunkedBuffer<Object> q = queue;
                    if (q == null) {
                        q = new ChunkedBuffer<>(4);
                        queue = q;
                    }
                    Object error = new mo8(t);
                    // The error replaces the first queued entry.
                    q.head[0] = error;
                    return;
                }
                done = true;
                emitting = true;
                report = false;
            }
        }
        if (report) {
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
            if (emitting) {
                ChunkedBuffer<Object> q = queue;
                if (q == null) {
                    q = new ChunkedBuffer<>(4);
                    queue = q;
                }
                q.add(oo8.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    private void emitLoop() {
        boolean skipFinal;
        for (; ; ) {
            ChunkedBuffer<Object> q;
            synchronized (this) {
                // The whole queue is detached under the lock, so new signals start a fresh buffer
                // while this one is drained outside the lock.
                q = queue;
                if (q == null) {
                    // emitting is cleared only when nothing is queued, which hands delivery back
                    // to whichever thread calls in next.
                    emitting = false;
                    return;
                }
                queue = null;
            }
            skipFinal = false;
            // Each chunk holds four entries followed by a link to the next chunk.
            Object[] chunk = q.head;
            chunks:
            while (chunk != null) {
                for (int i = 0; i < 4; i++) {
                    Object item = chunk[i];
                    if (item == null) {
                        break;
                    }
                    // When oo8.b returns true for an entry, draining stops and the outer loop
                    // exits as well, leaving emitting set.
                    if (oo8.b(item, downstream)) {
                        skipFinal = true;
                        break chunks;
                    }
                }
                chunk = (Object[]) chunk[4];
            }
            if (skipFinal) {
                break;
            }
        }
    }
}
