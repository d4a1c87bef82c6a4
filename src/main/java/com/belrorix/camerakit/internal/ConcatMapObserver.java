/*
 * Maps each upstream value to an inner ObservableSource2 and subscribes to those inner sources
 * strictly one at a time, sending their items to downstream through the shared
 * ConcatInnerObserver. Values wait in a queue until no inner is active: either a LinkedArrayQueue
 * sized by prefetch or the upstream's own fused queue. The AtomicInteger this class extends is a
 * work-in-progress counter. Only one thread runs the drain loop at a time; calls made while it
 * runs raise the counter, so the loop goes round again.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.DisposableResource;
import app.lens.FatalErrors;
import app.lens.FusedDisposable;
import app.lens.IndexedSource;
import app.lens.LinkedArrayQueue;
import app.lens.NullGuard;
import app.lens.ObservableSource2;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.ThrowingQueue;
import app.lens.ValueMapper;

public final class ConcatMapObserver<T, U> extends AtomicInteger implements Observer3<T>, DisposableResource {
    /**
     * While true, an inner source is running and drain does not poll the next value.
     */
    public volatile boolean active;
    public final Observer3<? super U> downstream;
    public volatile boolean disposed;
    public volatile boolean done;
    /**
     * 0 means no fusion, and onNext offers to the private queue itself; 1 and 2 are the fused
     * modes granted by the upstream in onSubscribe.
     */
    public int fusionMode;
    public final ValueMapper<? super T, ? extends ObservableSource2<? extends U>> mapper;
    public ThrowingQueue<T> queue;
    public final int prefetch;
    public final ConcatInnerObserver<U> inner;
    public DisposableResource upstream;
    
    public ConcatMapObserver(Observer3<? super U> downstream, ValueMapper<? super T, ? extends ObservableSource2<? extends U>> mapper, int prefetch) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.inner = new ConcatInnerObserver<>(downstream, this);
    }
    
    @Override
    public void onSubscribe(DisposableResource upstream) {
        if (DisposalHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            if (upstream instanceof FusedDisposable) {
                IndexedSource fusedQueue = (FusedDisposable) upstream;
                // The reply to the fusion request with 3 picks the mode. In mode 1 the fused queue
                // already holds every value, so done is set and draining starts at once. In mode 2
                // values arrive later and onNext only triggers drain. Any other reply falls back
                // to a private queue.
                int mode = fusedQueue.toIndex(3);
                if (mode == 1) {
                    this.fusionMode = mode;
                    this.queue = fusedQueue;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    drain();
                    return;
                } else if (mode == 2) {
                    this.fusionMode = mode;
                    this.queue = fusedQueue;
                    this.downstream.onSubscribe(this);
                    return;
                }
            }
            this.queue = new LinkedArrayQueue<>(this.prefetch);
            this.downstream.onSubscribe(this);
        }
    }
    
    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
    
    @Override
    public void dispose() {
        this.disposed = true;
        DisposalHelper.disposeReference(this.inner);
        this.upstream.dispose();
        // Clears the queue only if no drain is running; if one is, the increment makes that loop
        // see disposed and clear the queue when it exits.
        if (getAndIncrement() == 0) {
            this.queue.clear();
        }
    }
    
    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            drain();
        }
    }
    
    public void drain() {
        // Only the caller that moves the counter up from 0 runs the loop; any other caller just
        // records that more work exists.
        if (getAndIncrement() != 0) {
            return;
        }
        while (!this.disposed) {
            if (!this.active) {
                // done is read before polling, so a completion racing with the last offer is not
                // missed; for example, done true and then a null poll means the stream is truly
                // finished.
                boolean z = this.done;
                Object obj = null;
                try {
                    obj = this.queue.poll();
                } catch (Throwable th) {
                    FatalErrors.throwIfFatal(th);
                    dispose();
                    this.queue.clear();
                    this.downstream.onError(th);
                    return;
                }
                // i is 1 when the queue was empty and 0 when a value was obtained.
                int i = 1;
                if (obj != null) {
                    i = 0;
                }
                // Continues unless upstream is done and the queue is empty, which is the
                // completion case handled in the else branch.
                if (!z || i == 0) {
                    if (i == 0) {
                        ObservableSource2<? extends U> observableSource2;
                        try {
                            observableSource2 = (ObservableSource2) NullGuard.requireNonNull(this.mapper.apply((T) obj), "The mapper returned a null ObservableSource");
                        } catch (Throwable th2) {
                            FatalErrors.throwIfFatal(th2);
                            dispose();
                            this.queue.clear();
                            this.downstream.onError(th2);
                            return;
                        }
                        // active is set before subscribing, so a drain re-entered during the
                        // subscription cannot start a second inner source.
                        this.active = true;
                        observableSource2.subscribe(this.inner);
                    }
                    // Exits when no new drain requests arrived meanwhile; otherwise the loop runs
                    // again to serve them.
                    if (decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    // Setting disposed ensures nothing more is signalled after this single
                    // onComplete.
                    this.disposed = true;
                    this.downstream.onComplete();
                    return;
                }
            } else if (decrementAndGet() == 0) {
                return;
            }
        }
        // Reached only after disposal; queued values are dropped.
        this.queue.clear();
    }
    
    @Override
    public void onError(Throwable th) {
        // After termination, a late error goes to the global hook rather than downstream.
        if (this.done) {
            ReactiveHooks.reportError(th);
            return;
        }
        this.done = true;
        dispose();
        this.downstream.onError(th);
    }
    
    @Override
    public void onNext(T t) {
        if (!this.done) {
            // In fused modes the value already lives in the upstream's queue, so only draining is
            // needed.
            if (this.fusionMode == 0) {
                this.queue.offer(t);
            }
            drain();
        }
    }
}
