/*
 * Maps each upstream item to a source, subscribes to it, and forwards its results downstream
 * within downstream demand. The AtomicInteger this class extends is a work counter that lets only
 * one thread emit at a time. active counts the upstream plus every unfinished inner source, so
 * reaching 0 means all work is done. A result is emitted directly on the inner's thread when no
 * emission is running and demand exists; otherwise it goes into a shared queue that drainLoop
 * empties. Upstream is first asked for maxConcurrency items and, when that limit is finite, for
 * more as work finishes.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.DisposableBag;
import app.lens.Disposable;
import app.lens.Emitter;
import app.lens.ErrorHelper;
import app.lens.Exceptions;
import app.lens.FloatValue;
import app.lens.ItemQueue;
import app.lens.Mapper2;
import app.lens.Observer;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import app.lens.SourceObservable5;
import app.lens.TypedMarker;

public final class FlatMapMaybeSubscriber<T, R>
        extends AtomicInteger
        implements Emitter<T>, Cancellable2 {

    public final ResultObserver<? super R> downstream;

    public final Mapper2<? super T, ? extends TypedMarker<? extends R>> mapper;

    /**
     * Limit on inner sources requested at once. Integer.MAX_VALUE means unbounded, and then no
     * replenishing requests are sent upstream.
     */
    public final int maxConcurrency;

    /**
     * When false, the first error stops all work and is emitted at once. When true, errors collect
     * in errors and are emitted only after every source has ended.
     */
    public final boolean delayErrors;

    /**
     * Downstream demand not yet met. update adds to it with a cap, and it is lowered by the number
     * of items emitted.
     */
    public final AtomicLong requested;

    public final DisposableBag disposables;

    public final AtomicThrowable errors;

    /**
     * Starts at 1 for the upstream itself, which is subtracted on upstream onError or onComplete.
     * Each mapped source adds 1 before it is subscribed.
     */
    public final AtomicInteger active;

    /**
     * Created lazily by getOrCreateQueue, only when a result cannot be emitted directly. It stays
     * null on the all-direct path, and every reader handles that case.
     */
    public final AtomicReference<ItemQueue<R>> queue;

    public Cancellable2 upstream;

    public volatile boolean cancelled;

    public FlatMapMaybeSubscriber(ResultObserver<? super R> downstream, Mapper2<? super T, ? extends TypedMarker<? extends R>> mapper, boolean delayErrors, int maxConcurrency) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.requested = new AtomicLong();
        this.disposables = new DisposableBag();
        this.errors = new AtomicThrowable();
        this.active = new AtomicInteger(1);
        this.queue = new AtomicReference<>();
    }

    public void clearQueue() {
        ItemQueue<R> q = this.queue.get();
        if (q != null) {
            q.clear();
        }
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
        this.disposables.dispose();
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        // When setOnce accepts s, downstream receives this as its subscription before upstream is
        // asked for work. The request is Long.MAX_VALUE when the limit is unbounded.
        if (SubscriptionHelper.setOnce(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            int mc = this.maxConcurrency;
            s.update(mc == Integer.MAX_VALUE ? Long.MAX_VALUE : (long) mc);
        }
    }

    @Override
    public void update(long n) {
        // Demand is added through a capped addition rather than a plain add. drain then emits any
        // queued results the new demand allows.
        if (SubscriptionHelper.validate(n)) {
            AtomicLongs.getAndAddCapped(this.requested, n);
            drain();
        }
    }

    @Override
    public void onNext(T value) {
        TypedMarker<? extends R> p;
        // A mapper exception or a null result cancels upstream and is routed through onError,
        // which also removes upstream's count from active.
        try {
            p = Preconditions.checkNotNull(this.mapper.apply(value), "The mapper returned a null MaybeSource");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            this.upstream.cancel();
            onError(ex);
            return;
        }
        // active is raised before subscribing, so an inner that finishes inside subscribe
        // decrements a count that already includes it.
        this.active.getAndIncrement();
        InnerObserver inner = new InnerObserver();
        // Nothing is subscribed once the stream is cancelled or the bag no longer accepts
        // additions.
        if (!this.cancelled && this.disposables.add(inner)) {
            ((SourceObservable5) p).subscribe(inner);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Upstream's own count is removed. With delayErrors false the inners are disposed, and
        // drain delivers the error on its next pass. An error that addThrowable refuses goes to
        // reportError instead.
        this.active.decrementAndGet();
        if (ErrorHelper.addThrowable(this.errors, t)) {
            if (!this.delayErrors) {
                this.disposables.dispose();
            }
            drain();
            return;
        }
        ReactiveHooks.reportError(t);
    }

    @Override
    public void onComplete() {
        this.active.decrementAndGet();
        drain();
    }

    /**
     * Only the call that moves the counter from 0 runs drainLoop. Concurrent calls just raise the
     * counter, which makes the running loop pass again.
     */
    public void drain() {
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    /**
     * Concurrent callers race with compareAndSet. A loser drops its new queue and returns the
     * winner's on its next pass, so only one queue is ever installed.
     */
    public ItemQueue<R> getOrCreateQueue() {
        ItemQueue<R> q;
        do {
            ItemQueue<R> current = this.queue.get();
            if (current != null) {
                return current;
            }
            q = new ItemQueue<>(FloatValue.DEFAULT_CAPACITY);
        } while (!this.queue.compareAndSet(null, q));
        return q;
    }

    // Emits queued results while there is demand, then finishes once all sources are done.
    @SuppressWarnings("unchecked")
    public void drainLoop() {
        // missed is the number of drain requests this pass answers. Subtracting it from the
        // counter and looping while the result is nonzero ensures that requests arriving mid-pass
        // are handled.
        ResultObserver<? super R> actual = this.downstream;
        AtomicInteger ac = this.active;
        AtomicReference<ItemQueue<R>> qr = this.queue;
        int missed = 1;
        while (true) {
            long r = this.requested.get();
            long e = 0;
            // Emits at most r items. Example: with r=3, five queued results and sources still
            // active, it emits three, lowers requested by 3 and, when bounded, asks upstream for 3
            // more.
            while (e != r) {
                if (this.cancelled) {
                    clearQueue();
                    return;
                }
                if (!this.delayErrors && this.errors.get() != null) {
                    Throwable ex = this.errors.terminate();
                    clearQueue();
                    actual.onError(ex);
                    return;
                }
                // done is read before polling. If the queue is then empty, active was already 0,
                // so no later result can arrive and finishing is correct.
                boolean done = ac.get() == 0;
                ItemQueue<R> q = qr.get();
                Object item = null;
                if (q != null) {
                    item = q.poll();
                }
                boolean empty = item == null;
                if (done && empty) {
                    Throwable ex = this.errors.terminate();
                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                    return;
                }
                if (empty) {
                    break;
                }
                actual.onNext((R) item);
                e++;
            }
            // Once demand is used up, the terminal conditions are still checked, so completion or
            // an eager error is not held back waiting for more requests.
            if (e == r) {
                if (this.cancelled) {
                    clearQueue();
                    return;
                }
                if (!this.delayErrors && this.errors.get() != null) {
                    Throwable ex = this.errors.terminate();
                    clearQueue();
                    actual.onError(ex);
                    return;
                }
                boolean done = ac.get() == 0;
                ItemQueue<R> q = qr.get();
                boolean empty = q == null || q.isEmpty();
                if (done && empty) {
                    Throwable ex = this.errors.terminate();
                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                    return;
                }
            }
            if (e != 0) {
                AtomicLongs.subtractRequested(this.requested, e);
                if (this.maxConcurrency != Integer.MAX_VALUE) {
                    this.upstream.update(e);
                }
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    /**
     * Subscribes to one mapped source. It stays in disposables until it signals, and removes
     * itself from there on any signal.
     */
    public final class InnerObserver extends AtomicReference<Disposable> implements Observer<R>, Disposable {

        @Override
        public void onSubscribe(Disposable s) {
            DisposableHelper.setOnce(this, s);
        }

        @Override
        public void onNext(R item) {
            FlatMapMaybeSubscriber.this.disposables.remove(this);
            // Fast path: taking the counter from 0 lets this thread emit directly without the
            // queue. The counter stays raised until the decrement below, so drain calls made
            // meanwhile are replayed by drainLoop.
            if (FlatMapMaybeSubscriber.this.get() == 0 && FlatMapMaybeSubscriber.this.compareAndSet(0, 1)) {
                boolean done = FlatMapMaybeSubscriber.this.active.decrementAndGet() == 0;
                // With no demand the item is queued instead. If this was the last source and the
                // queue is empty, the stream ends here and returns without lowering the counter,
                // so no later drain runs after termination.
                if (!(FlatMapMaybeSubscriber.this.requested.get() == 0)) {
                    FlatMapMaybeSubscriber.this.downstream.onNext(item);
                    ItemQueue<R> q = FlatMapMaybeSubscriber.this.queue.get();
                    if (done && (q == null || q.isEmpty())) {
                        Throwable ex = FlatMapMaybeSubscriber.this.errors.terminate();
                        if (ex != null) {
                            FlatMapMaybeSubscriber.this.downstream.onError(ex);
                        } else {
                            FlatMapMaybeSubscriber.this.downstream.onComplete();
                        }
                        return;
                    }
                    AtomicLongs.subtractRequested(FlatMapMaybeSubscriber.this.requested, 1);
                    if (FlatMapMaybeSubscriber.this.maxConcurrency != Integer.MAX_VALUE) {
                        FlatMapMaybeSubscriber.this.upstream.update(1);
                    }
                } else {
                    ItemQueue<R> q2 = FlatMapMaybeSubscriber.this.getOrCreateQueue();
                    synchronized (q2) {
                        q2.offer(item);
                    }
                }
                if (FlatMapMaybeSubscriber.this.decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Slow path: another thread is emitting, so the item is queued before active is
                // lowered. This order keeps drainLoop from seeing done with an empty queue and
                // ending early.
                ItemQueue<R> q3 = FlatMapMaybeSubscriber.this.getOrCreateQueue();
                synchronized (q3) {
                    q3.offer(item);
                }
                FlatMapMaybeSubscriber.this.active.decrementAndGet();
                if (FlatMapMaybeSubscriber.this.getAndIncrement() != 0) {
                    return;
                }
            }
            FlatMapMaybeSubscriber.this.drainLoop();
        }

        @Override
        public void onError(Throwable t) {
            FlatMapMaybeSubscriber.this.disposables.remove(this);
            // With delayErrors false, upstream and all inners are stopped at once. Otherwise a
            // bounded stream asks upstream for one replacement source.
            if (ErrorHelper.addThrowable(FlatMapMaybeSubscriber.this.errors, t)) {
                if (!FlatMapMaybeSubscriber.this.delayErrors) {
                    FlatMapMaybeSubscriber.this.upstream.cancel();
                    FlatMapMaybeSubscriber.this.disposables.dispose();
                } else if (FlatMapMaybeSubscriber.this.maxConcurrency != Integer.MAX_VALUE) {
                    FlatMapMaybeSubscriber.this.upstream.update(1);
                }
                FlatMapMaybeSubscriber.this.active.decrementAndGet();
                FlatMapMaybeSubscriber.this.drain();
                return;
            }
            ReactiveHooks.reportError(t);
        }

        @Override
        public void onComplete() {
            FlatMapMaybeSubscriber.this.disposables.remove(this);
            // If this was the last source and the queue is empty, downstream is finished here with
            // any collected error. Otherwise a bounded stream requests a replacement, and any
            // leftover drain requests go to drainLoop.
            if (FlatMapMaybeSubscriber.this.get() == 0 && FlatMapMaybeSubscriber.this.compareAndSet(0, 1)) {
                boolean done = FlatMapMaybeSubscriber.this.active.decrementAndGet() == 0;
                ItemQueue<R> q = FlatMapMaybeSubscriber.this.queue.get();
                if (!done || (q != null && !q.isEmpty())) {
                    if (FlatMapMaybeSubscriber.this.maxConcurrency != Integer.MAX_VALUE) {
                        FlatMapMaybeSubscriber.this.upstream.update(1);
                    }
                    if (FlatMapMaybeSubscriber.this.decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    Throwable ex = FlatMapMaybeSubscriber.this.errors.terminate();
                    ResultObserver<? super R> actual = FlatMapMaybeSubscriber.this.downstream;
                    if (ex != null) {
                        actual.onError(ex);
                        return;
                    } else {
                        actual.onComplete();
                        return;
                    }
                }
            } else {
                // Another thread is emitting, so only the counts are updated, and drain lets that
                // thread handle termination.
                FlatMapMaybeSubscriber.this.active.decrementAndGet();
                if (FlatMapMaybeSubscriber.this.maxConcurrency != Integer.MAX_VALUE) {
                    FlatMapMaybeSubscriber.this.upstream.update(1);
                }
                FlatMapMaybeSubscriber.this.drain();
                return;
            }
            FlatMapMaybeSubscriber.this.drainLoop();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
