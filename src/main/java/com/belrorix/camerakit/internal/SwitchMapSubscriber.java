/*
 * Maps each upstream item to an inner source and forwards only the items of the newest one: every
 * onNext cancels the current inner subscriber, installs a new one in current and subscribes it to
 * the mapped source. Shared state is current, requested, the error collector errors and the done
 * and cancelled flags. drain, guarded by the inherited atomic counter, is the only place that
 * emits downstream, taking items from the current inner's queue. CANCELLED is a sentinel put in
 * current on teardown so that no new inner can be installed, and produced both numbers each inner
 * and tells update whether any item has arrived.
 */
package com.belrorix.camerakit.internal;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.Errors;
import app.lens.FatalErrors;
import app.lens.Function;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import app.lens.Subscribable;
import app.lens.ThrowingQueue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSubscriber<T, R> extends AtomicInteger implements Emitter<T>, Cancellable2 {
    /**
     * Sentinel inner subscriber, cancelled in the static block, that marks current as shut down.
     */
    public static final SwitchInnerSubscriber<Object, Object> CANCELLED;
    public final ResultObserver<? super R> downstream;
    public final Function<? super T, ? extends Subscribable<? extends R>> mapper;
    public final int prefetch;
    public final boolean delayErrors;
    public Cancellable2 upstream;
    /**
     * Count of upstream items so far; each new inner gets this value, e.g. the third item creates
     * inner number 3.
     */
    public volatile long produced;
    public volatile boolean cancelled;
    /**
     * Holds the active inner subscriber, null when there is none, or CANCELLED after teardown.
     */
    public final AtomicReference<SwitchInnerSubscriber<T, R>> current = new AtomicReference();
    public final AtomicLong requested = new AtomicLong();
    public final AtomicThrowable errors;
    public volatile boolean done;

    public SwitchMapSubscriber(ResultObserver<? super R> actual, Function<? super T, ? extends Subscribable<? extends R>> mapper, int prefetch, boolean delayErrors) {
        this.downstream = actual;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        // Only the first valid subscription is kept; asking upstream for items is left to update.
        if (SubscriptionHelper.validateSubscription(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public void onNext(T value) {
        if (!this.done) {
            // The read and write of produced are two steps, which relies on onNext calls not
            // overlapping.
            long c = this.produced + 1L;
            this.produced = c;
            SwitchInnerSubscriber<T, R> inner = this.current.get();
            if (inner != null) {
                // The old inner is cancelled before the mapper runs, so it stops delivering even
                // if mapping fails.
                SubscriptionHelper.cancel(inner);
            }

            Subscribable p;
            try {
                // A null result counts as a mapping failure; any mapper exception cancels upstream
                // and ends the stream through onError.
                p = (Subscribable) Preconditions.checkNotNull(this.mapper.apply(value), "The publisher returned is null");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                this.upstream.cancel();
                this.onError(ex);
                return;
            }

            SwitchInnerSubscriber<T, R> nextInner = new SwitchInnerSubscriber(this, c, this.prefetch);

            // Retries until the swap succeeds, and gives up if teardown already put CANCELLED in
            // current, in which case the new source is never subscribed.
            do {
                inner = this.current.get();
                if (inner == CANCELLED) {
                    return;
                }
            } while (!this.current.compareAndSet(inner, nextInner));

            // Subscribing only after installation means drain never drops the new inner's first
            // items as coming from a replaced inner.
            p.subscribe(nextInner);
        }

    }

    @Override
    public void onError(Throwable t) {
        // Errors after done, or ones the collector rejects, go to ReactiveHooks instead.
        if (!this.done && Errors.tryAdd(this.errors, t)) {
            // Without delayed errors, the active inner is torn down at once; with them, it may run
            // to its end first.
            if (!this.delayErrors) {
                this.disposeCurrent();
            }

            this.done = true;
            this.drain();
        } else {
            ReactiveHooks.reportError(t);
        }

    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.drain();
        }

    }

    @Override
    public void update(long n) {
        if (SubscriptionHelper.validateRequest(n)) {
            AtomicLongs.getAndAddCapped(this.requested, n);
            // Until the first upstream item arrives, each valid request asks upstream for
            // unlimited items; after that, requests only let drain emit more.
            if (this.produced == 0L) {
                this.upstream.update(Long.MAX_VALUE);
            } else {
                this.drain();
            }
        }

    }

    @Override
    public void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            // Upstream is cancelled and current set to CANCELLED, so no later onNext can install
            // an inner.
            this.upstream.cancel();
            this.disposeCurrent();
        }

    }

    public void disposeCurrent() {
        // Reading first skips the swap when current is already CANCELLED.
        SwitchInnerSubscriber<T, R> a = this.current.get();
        if (a != CANCELLED) {
            a = this.current.getAndSet((SwitchInnerSubscriber) CANCELLED);
            if (a != CANCELLED && a != null) {
                SubscriptionHelper.cancel(a);
            }
        }

    }

    public void drain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers just add to
        // it.
        if (this.getAndIncrement() == 0) {
            ResultObserver<? super R> a = this.downstream;
            int missing = 1;

            while (true) {
                long r;
                SwitchInnerSubscriber<T, R> inner;
                while (!this.cancelled) {
                    // done refers to upstream; the stream ends only once the inner slot is empty
                    // too, unless an error ends it early in non-delayed mode.
                    if (this.done) {
                        if (this.delayErrors) {
                            if (this.current.get() == null) {
                                if ((Throwable) this.errors.get() != null) {
                                    a.onError(this.errors.terminate());
                                } else {
                                    a.onComplete();
                                }

                                return;
                            }
                        } else {
                            if ((Throwable) this.errors.get() != null) {
                                this.disposeCurrent();
                                a.onError(this.errors.terminate());
                                return;
                            }

                            if (this.current.get() == null) {
                                a.onComplete();
                                return;
                            }
                        }
                    }

                    inner = this.current.get();
                    // An inner without a queue has nothing to emit and falls through to the
                    // missed-work check.
                    ThrowingQueue<R> q = inner != null ? inner.queue : null;
                    if (q != null) {
                        if (inner.done) {
                            if (!this.delayErrors) {
                                if ((Throwable) this.errors.get() != null) {
                                    this.disposeCurrent();
                                    a.onError(this.errors.terminate());
                                    return;
                                }

                                if (q.isEmpty()) {
                                    // A finished, empty inner is cleared from current, and
                                    // continue rechecks termination with the slot now empty.
                                    this.current.compareAndSet(inner, null);
                                    continue;
                                }
                            } else if (q.isEmpty()) {
                                this.current.compareAndSet(inner, null);
                                continue;
                            }
                        }

                        // Set when the inner subscriber changed or finished and the loop has to start over
                        boolean retry = false;
                        // Snapshot of downstream demand; the loop below emits at most r items.
                        r = this.requested.get();

                        long e;
                        boolean d;
                        Object v;
                        for (e = 0L; e != r; ++e) {
                            if (this.cancelled) {
                                return;
                            }

                            // done is read before poll, so done true followed by an empty poll
                            // means the inner has nothing left.
                            d = inner.done;

                            try {
                                v = q.poll();
                            } catch (Throwable ex) {
                                FatalErrors.throwIfFatal(ex);
                                // A failing poll cancels the inner and is treated as its end with
                                // an error.
                                SubscriptionHelper.cancel(inner);
                                Errors.tryAdd(this.errors, ex);
                                d = true;
                                v = null;
                            }

                            boolean empty = v == null;
                            // If onNext replaced the inner meanwhile, the polled value is dropped
                            // and the outer loop restarts with the new one.
                            if (inner != this.current.get()) {
                                retry = true;
                                break;
                            }

                            if (d) {
                                if (!this.delayErrors) {
                                    if ((Throwable) this.errors.get() != null) {
                                        a.onError(this.errors.terminate());
                                        return;
                                    }

                                    if (empty) {
                                        this.current.compareAndSet(inner, null);
                                        retry = true;
                                        break;
                                    }
                                } else if (empty) {
                                    this.current.compareAndSet(inner, null);
                                    retry = true;
                                    break;
                                }
                            }

                            if (empty) {
                                break;
                            }

                            a.onNext((R) v);
                        }

                        // Only emitted items are charged: downstream demand drops by e unless
                        // unbounded, and unless its fusionMode is 1 the inner is asked for e more.
                        if (e != 0L) {
                            if (!this.cancelled) {
                                if (r != Long.MAX_VALUE) {
                                    this.requested.addAndGet(-e);
                                }

                                if (inner.fusionMode != 1) {
                                    ((Cancellable2) inner.get()).update(e);
                                }
                            }
                        }

                        // retry skips the missed-work step so the loop re-reads current at once.
                        if (retry) {
                            continue;
                        }
                    }

                    // A nonzero result means more signals arrived during this pass, so the loop
                    // runs again.
                    missing = this.addAndGet(-missing);
                    if (missing == 0) {
                        return;
                    }
                }

                // Reached once cancelled: current is cleared with lazySet and nothing more is
                // emitted.
                this.current.lazySet(null);
                return;
            }
        }

    }

    static {
        // Built with no parent, index -1 and prefetch 1, then cancelled at once, so it never acts
        // as a live inner.
        CANCELLED = new SwitchInnerSubscriber((SwitchMapSubscriber) null, -1L, 1);
        SubscriptionHelper.cancel(CANCELLED);
    }
}
