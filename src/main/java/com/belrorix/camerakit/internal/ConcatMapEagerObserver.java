/*
 * Maps each upstream item to an inner source and keeps up to concurrency of them subscribed at
 * once, but emits their items downstream strictly in upstream order. Upstream items wait in queue,
 * subscribed inner observers wait in observers, and only current drains to downstream while the
 * others buffer until their turn. Every signal ends in drain, which uses the AtomicInteger value
 * as a work-in-progress counter so that one thread runs the loop while others only bump the count.
 * Errors are emitted at once under IMMEDIATE, when no inner is active under BOUNDARY, and
 * otherwise once upstream is done and every inner has drained.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.ExceptionHelper;
import app.lens.Exceptions;
import app.lens.IndexedSource;
import app.lens.InnerHost;
import app.lens.Mapper2;
import app.lens.Observer3;
import app.lens.ObservableSource2;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.SignalSource;
import app.lens.SpscArrayQueue;
import app.lens.ThrowingQueue;

public final class ConcatMapEagerObserver<T, R> extends AtomicInteger
        implements Observer3<T>,
        Disposable,
        InnerHost<R> {

    public final Observer3<? super R> downstream;
    public final Mapper2<? super T, ? extends ObservableSource2<? extends R>> mapper;
    /**
     * Limit on inners started but not yet finished; drain stops creating inners when index reaches
     * it.
     */
    public final int concurrency;
    /**
     * Capacity of the queue built for an unfused upstream; it is also handed to each inner
     * observer.
     */
    public final int prefetch;
    public final FlushMode errorMode;

    // 上游的原始数据队列
    public ThrowingQueue<T> queue;
    /**
     * Inner observers in subscription order, not counting current; polling from the head keeps
     * output in upstream order.
     */
    public final ArrayDeque<InnerObserver2<R>> observers;
    /**
     * Collects errors from upstream, the mapper and the inner queues; terminate hands the
     * accumulated error to downstream.
     */
    public final AtomicThrowable errors;
    public Disposable upstream;
    // 当前正在向下游发射数据的内部观察者
    public InnerObserver2<R> current;
    /**
     * Set by dispose; drain checks it before each step and clears all queues when it finds it set.
     */
    public volatile boolean cancelled;
    /**
     * Set when upstream completes or fails, or at once for a synchronously fused source; drain
     * finishes only when it is set and no inner remains.
     */
    public volatile boolean done;
    // 当前活跃的内部观察者数量
    public int index;
    // 上游融合模式：0 未融合，1 同步，2 异步
    public int sourceMode;

    public ConcatMapEagerObserver(
            final Observer3<? super R> actual,
            final Mapper2<? super T, ? extends ObservableSource2<? extends R>> mapper,
            final int concurrency,
            final int prefetch,
            final FlushMode errorMode
    ) {
        this.downstream = actual;
        this.mapper = mapper;
        this.concurrency = concurrency;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
        this.errors = new AtomicThrowable();
        this.observers = new ArrayDeque<InnerObserver2<R>>();
    }

    @Override
    public void onSubscribe(final Disposable d) {
        if (DisposableHelper.setOnce(this.upstream, d)) {
            this.upstream = d;

            if (d instanceof SignalSource) {
                @SuppressWarnings("unchecked")
                final IndexedSource<T> qd = (IndexedSource<T>) d;

                // In mode 1 the fused source is read to its end by polling alone, so done is set
                // before the first drain; in mode 2 items come later and each onNext only triggers
                // a drain.
                final int m = qd.toIndex(3);
                if (m == 1) {
                    this.sourceMode = m;
                    this.queue = qd;
                    this.done = true;
                    this.downstream.onSubscribe(this);

                    this.drain();
                    return;
                }
                if (m == 2) {
                    this.sourceMode = m;
                    this.queue = qd;

                    this.downstream.onSubscribe(this);
                    return;
                }
            }

            // 未融合，自行创建队列
            this.queue = new SpscArrayQueue<T>(this.prefetch);
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final T t) {
        // 仅在未融合模式下入队
        if (this.sourceMode == 0) {
            this.queue.offer(t);
        }
        // In fused modes the value already sits in the source's own queue, so this call only wakes
        // drain.
        this.drain();
    }

    @Override
    public void onError(final Throwable t) {
        // If addThrowable refuses the error, it goes to the global hook instead, so downstream
        // gets no second terminal signal.
        if (ExceptionHelper.addThrowable(this.errors, t)) {
            this.done = true;
            this.drain();
        } else {
            ReactiveHooks.reportError(t);
        }
    }

    @Override
    public void onComplete() {
        this.done = true;
        this.drain();
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public void dispose() {
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;

        this.upstream.dispose();

        // Clears only when no drain is running; otherwise the bumped counter makes the running
        // drain loop again, see cancelled and clear everything itself. The loop repeats once for
        // each call that raced in meanwhile.
        if (this.getAndIncrement() == 0) {
            do {
                this.queue.clear();
                this.cancelInners();
            } while (this.decrementAndGet() != 0);
        }
    }

    /**
     * Disposes the emitting inner and every queued one; observers ends empty, while current keeps
     * its reference.
     */
    public void cancelInners() {
        InnerObserver2<R> current = this.current;
        if (current != null) {
            DisposableHelper.dispose(current);
        }

        InnerObserver2<R> inner;
        while ((inner = this.observers.poll()) != null) {
            DisposableHelper.dispose(inner);
        }
    }

    public void drain() {
        // Work-in-progress gate: only the caller that moves the counter from 0 runs the loop.
        if (this.getAndIncrement() != 0) {
            return;
        }

        // missed counts the signals this pass handles; it is subtracted at the end, and a nonzero
        // result means new work arrived meanwhile.
        int missed = 1;
        final ThrowingQueue<T> sourceQueue = this.queue;
        final ArrayDeque<InnerObserver2<R>> observers = this.observers;
        final Observer3<? super R> downstream = this.downstream;
        final FlushMode errorMode = this.errorMode;

        // Main loop
        outer:
        for (; ; ) {
            int index;
            // 在并发上限内为上游数据创建内部观察者
            for (index = this.index; index != this.concurrency; index++) {
                // 判断取消
                if (this.cancelled) {
                    sourceQueue.clear();
                    this.cancelInners();
                    return;
                }

                // 处理第一个error
                if (errorMode == FlushMode.IMMEDIATE && this.errors.get() != null) {
                    sourceQueue.clear();
                    this.cancelInners();

                    downstream.onError(this.errors.terminate());
                    return;
                }

                final ObservableSource2<? extends R> outputValue;
                try {
                    // A null poll means no upstream item is queued right now; a fused queue's poll
                    // may also throw, and that is handled below like a mapper failure.
                    final T inputValue = sourceQueue.poll();
                    if (inputValue == null) {
                        break;
                    }
                    outputValue = Preconditions.checkNotNull(
                            this.mapper.apply(inputValue),
                            "The mapper returned a null ObservableSource");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);

                    // A mapper failure or a null result ends the whole operator at once, whatever
                    // errorMode is, after stopping upstream and all inners.
                    this.upstream.dispose();

                    sourceQueue.clear();
                    this.cancelInners();

                    ExceptionHelper.addThrowable(this.errors, ex);
                    downstream.onError(this.errors.terminate());
                    return;
                }

                final InnerObserver2<R> innerObserver =
                        new InnerObserver2<R>(this, this.prefetch);
                // The observer is queued before subscribe, so an inner that signals during
                // subscription is already registered in its output position.
                observers.offer(innerObserver);

                outputValue.subscribe(innerObserver);
            }

            // index now counts inners started and not yet finished; it is lowered again when an
            // inner is found done below.
            this.index = index;
            if (cancelled) {
                sourceQueue.clear();
                this.cancelInners();
                return;
            }

            if (errorMode == FlushMode.IMMEDIATE && this.errors.get() != null) {
                sourceQueue.clear();
                this.cancelInners();

                downstream.onError(this.errors.terminate());
                return;
            }

            InnerObserver2<R> innerObserver = this.current;
            if (innerObserver == null) {
                // BOUNDARY reports errors only here, between inners, so the previous inner's items
                // have all been emitted first.
                if (errorMode == FlushMode.BOUNDARY && this.errors.get() != null) {
                    sourceQueue.clear();
                    this.cancelInners();

                    downstream.onError(this.errors.terminate());
                    return;
                }

                // done is read before observers is polled: if it was true and the poll then finds
                // nothing, no later inner can appear, so completion is safe to signal.
                final boolean outerDone = this.done;

                final boolean empty =
                        (innerObserver = observers.poll()) == null;

                if (outerDone && empty) {
                    // Errors held back by modes other than IMMEDIATE surface here, after every
                    // inner has drained.
                    if (this.errors.get() != null) {
                        sourceQueue.clear();
                        this.cancelInners();

                        downstream.onError(this.errors.terminate());
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }

                if (!empty) {
                    this.current = innerObserver;
                }
            }

            if (innerObserver != null) {
                final ThrowingQueue<R> innerQueue = innerObserver.queue;

                // Inner loop
                for (; ; ) {
                    if (this.cancelled) {
                        sourceQueue.clear();
                        this.cancelInners();
                        return;
                    }

                    // The inner's done flag is read before its queue is polled, so done plus empty
                    // really means no more items.
                    final boolean d = innerObserver.done;

                    if (errorMode == FlushMode.IMMEDIATE && this.errors.get() != null) {
                        sourceQueue.clear();
                        this.cancelInners();

                        downstream.onError(this.errors.terminate());
                        return;
                    }

                    final R outputValue;
                    try {
                        outputValue = innerQueue.poll();
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);

                        ExceptionHelper.addThrowable(this.errors, t);

                        this.current = null;
                        this.index--;

                        continue outer;
                    }

                    final boolean empty = (outputValue == null);

                    // This inner is finished and drained; free its slot and return to the outer
                    // loop to start more inners and switch to the next one in order.
                    if (d && empty) {
                        this.current = null;
                        this.index--;
                        continue outer;
                    }

                    // The current inner has no item yet; it stays current and the loop waits for
                    // its next signal.
                    if (empty) {
                        break;
                    }

                    downstream.onNext(outputValue);
                }
            }

            // For example, if two drain calls arrived during a pass the counter is 3, missed
            // becomes 2 and the loop runs again; the next pass subtracts 2 and reaches 0.
            missed = this.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
