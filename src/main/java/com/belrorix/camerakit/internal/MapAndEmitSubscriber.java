/*
 * Maps each queued upstream item to an inner source and emits the inner results one source at a
 * time, in order. drain is a work loop guarded by wip. It polls the queue only when no inner
 * source is active, replenishes upstream every limit items, and either emits a Callable's value
 * directly or subscribes the shared inner subscriber. The inherited counter serializes
 * downstream.onNext against error delivery, so an error that arrives during an emission is
 * reported by the emitter once it finishes.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import app.lens.ExceptionHelper;
import app.lens.Exceptions;
import app.lens.Mapper2;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import app.lens.SingleValueSubscription;
import app.lens.Subscribable;

public final class MapAndEmitSubscriber<T, R> extends PrefetchingFlatMapSubscriber<T, R> {
    public final ResultObserver<? super R> downstream;
    public final AtomicInteger wip;

    @Override
    public void drain() {
        // Only the first caller enters the loop; other callers bump wip so the running loop makes
        // another pass for them.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        while (true) {
            // Cancellation stops the loop without sending any further signal.
            if (aborted) {
                return;
            }
            // The queue is polled only when no inner source is active, which keeps the outputs in
            // upstream order.
            if (!active) {
                boolean d = done;
                Object v;
                try {
                    v = queue.poll();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.cancel();
                    ExceptionHelper.addThrowable(errors, ex);
                    downstream.onError(errors.terminate());
                    return;
                }

                boolean empty = v == null;
                // Completes only when upstream is done and the queue is empty; done is read before
                // polling, so an item added between the two steps is not missed.
                if (d && empty) {
                    downstream.onComplete();
                    return;
                }
                if (!empty) {
                    Subscribable p;
                    try {
                        p = Preconditions.checkNotNull(mapper.apply((T) v), "The mapper returned a null Publisher");
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        upstream.cancel();
                        ExceptionHelper.addThrowable(errors, ex);
                        downstream.onError(errors.terminate());
                        return;
                    }

                    // Unless fusionMode is 1, upstream is refilled in batches: with a limit of 4,
                    // the fourth consumed item resets consumed to 0 and requests 4 more.
                    if (fusionMode != 1) {
                        int c = consumed + 1;
                        if (c == limit) {
                            consumed = 0;
                            upstream.request(c);
                        } else {
                            consumed = c;
                        }
                    }

                    if (p instanceof Callable) {
                        @SuppressWarnings("unchecked") Callable<R> callable = (Callable<R>) p;
                        R vr;
                        try {
                            vr = callable.call();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            upstream.cancel();
                            ExceptionHelper.addThrowable(errors, ex);
                            downstream.onError(errors.terminate());
                            return;
                        }

                        // A null result from the Callable is skipped, and the loop moves on to the
                        // next queued item.
                        if (vr == null) {
                            continue;
                        }

                        if (inner.unbounded) {
                            // emit directly only when no other emission is in progress
                            if (get() == 0 && compareAndSet(0, 1)) {
                                downstream.onNext(vr);
                                // If the counter moved off 1 during onNext, an error arrived
                                // meanwhile and is delivered here instead of in onError.
                                if (!compareAndSet(1, 0)) {
                                    downstream.onError(errors.terminate());
                                    return;
                                }
                            }
                            continue;
                        } else {
                            // active is set before handing the value over, so a reentrant drain
                            // does not poll the next item.
                            active = true;
                            CountingSubscriber<R> inner = this.inner;
                            inner.setSubscription(new SingleValueSubscription(vr, inner));
                        }
                    } else {
                        active = true;
                        p.subscribe(this.inner);
                    }
                }
            }

            // Exits only when no further drain call came in during this pass; otherwise the loop
            // runs again.
            if (wip.decrementAndGet() == 0) {
                return;
            }
        }
    }

    @Override
    public void onError2(Throwable e) {
        // Records the error, cancels upstream and reports it at once, unless an emission holds the
        // counter, in which case the emitter reports it.
        if (ExceptionHelper.addThrowable(errors, e)) {
            upstream.cancel();
            if (getAndIncrement() == 0) {
                downstream.onError(errors.terminate());
            }
        } else {
            ReactiveHooks.reportError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Behaves like onError2 but cancels the inner subscriber instead of upstream.
        if (ExceptionHelper.addThrowable(errors, e)) {
            inner.cancel();
            if (getAndIncrement() == 0) {
                downstream.onError(errors.terminate());
            }
        } else {
            ReactiveHooks.reportError(e);
        }
    }

    public MapAndEmitSubscriber(ResultObserver<? super R> downstream, Mapper2<? super T, ? extends Subscribable<? extends R>> mapper, int limit) {
        super(mapper, limit);
        this.downstream = downstream;
        this.wip = new AtomicInteger();
    }

    @Override
    public void request(long requested) {
        // Downstream demand is forwarded to the inner subscriber, while upstream demand is driven
        // by limit in drain.
        inner.request(requested);
    }

    @Override
    public void onValue(R value) {
        // Emits only if no other emission or error holds the counter; if an error arrived during
        // onNext, the counter is no longer 1 and that error is delivered here.
        if (get() == 0 && compareAndSet(0, 1)) {
            downstream.onNext(value);
            if (compareAndSet(1, 0)) {
                return;
            }
            downstream.onError(errors.terminate());
        }
    }

    @Override
    public void start() {
        downstream.onSubscribe(this);
    }

    @Override
    public void cancel() {
        // The aborted flag turns repeated cancel calls into no-ops.
        if (!aborted) {
            aborted = true;
            inner.cancel();
            upstream.cancel();
        }
    }
}
