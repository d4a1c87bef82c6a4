/*
 * Base for an operator observer that sits between an upstream source and a downstream Observer3
 * and lets the upstream's queue be used for fusion when the upstream offers one. onSubscribe must
 * run first. It stores the upstream Disposable, keeps it as the queue when it is also a
 * SignalSource, and then hands this object downstream. After that, dispose, isDisposed, clear and
 * isEmpty delegate to those stored references. The done flag is shared by onError and onComplete,
 * so only the first terminal signal reaches downstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.z18;

public abstract class BaseFuseableObserver<T, R> implements Observer3<T>, SignalSource<R> {
    public final Observer3<? super R> downstream;

    public SignalSource<T> queue;
    public boolean done;
    public int fusionMode;

    public Disposable upstream;

    public BaseFuseableObserver(Observer3<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        // An error that arrives after termination goes to ReactiveHooks.reportError instead of
        // downstream, so it is still surfaced.
        if (done) {
            ReactiveHooks.reportError(e);
            return;
        } else {
            done = true;
            downstream.onError(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSubscribe(Disposable d) {
        if (z18.a(upstream, d)) {
            this.upstream = (Disposable) d;

            if (d instanceof SignalSource) {
                this.queue = (SignalSource<T>) d;
            }

            downstream.onSubscribe(this);
        }
    }

    public final int requestFusion(int mode) {
        IndexedSource qs = queue;

        // Bit 4 in the requested mode rules out fusing with the upstream queue
        if (qs != null && (mode & 4) == 0) {
            int m = qs.toIndex(mode);
            // A nonzero answer is stored in fusionMode. Zero means no fusion and leaves the field
            // unchanged.
            if (m != 0) {
                fusionMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    public final void fail(Throwable e) {
        // Fatal throwables are rethrown here before anything is disposed. Any other throwable
        // disposes the upstream and then goes through onError, which keeps the single-terminal
        // rule.
        Exceptions.throwIfFatal(e);
        upstream.dispose();
        onError(e);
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
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
