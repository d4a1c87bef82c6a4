/*
 * Maps each upstream item to an inner source and emits the inner results downstream one at a time
 * and in order. Items wait in a bounded single-producer queue while an inner source runs. The
 * AtomicInteger it extends serves as the work counter: only the caller that raises it from 0 runs
 * the drain loop, and other callers only add passes. The inner observer is built with this
 * instance, and state and item are the hand-off that drain checks. The FlushMode decides when a
 * collected error ends the stream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.ErrorHelper;
import app.lens.Exceptions;
import app.lens.Function;
import app.lens.Observer3;
import app.lens.Pollable;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.SourceObservable5;
import app.lens.SpscArrayQueue;
import app.lens.TypedMarker;

public final class FlatMapMaybeSubscriber2<T, R> extends AtomicInteger implements Disposable, Observer3<T> {

    public final Observer3<? super R> downstream;

    public final Function<? super T, ? extends TypedMarker<? extends R>> mapper;

    /**
     * Collects errors from the upstream and the mapper; terminate returns the accumulated error
     * when the stream ends.
     */
    public final AtomicThrowable errors = new AtomicThrowable();

    public final FlatMapSingleObserver<R> inner = new FlatMapSingleObserver<>(this);

    public final Pollable<T> queue;

    public final FlushMode errorMode;

    public Disposable upstream;

    public volatile boolean done;

    public volatile boolean disposed;

    // 0: no inner source running, 1: waiting for the inner source, 2: inner result ready
    public volatile int state;

    /**
     * Cleared once emitted, and whenever drain or dispose discard pending work.
     */
    public R item;

    public void drain() {
        // Callers that find the counter above zero only record an extra pass for the running loop.
        if (getAndIncrement() != 0) {
            return;
        }
        Observer3<? super R> downstream = this.downstream;
        FlushMode errorMode = this.errorMode;
        Pollable<T> queue = this.queue;
        AtomicThrowable errors = this.errors;
        int missed = 1;
        while (true) {
            if (this.disposed) {
                queue.clear();
                this.item = null;
            } else {
                int state = this.state;
                // IMMEDIATE fails at once even while an inner source runs. BOUNDARY waits until no
                // inner source is active (state 0), so a pending result is delivered first. In any
                // other mode the error is emitted only once the upstream is done and the queue is
                // empty.
                if (errors.get() != null && (errorMode == FlushMode.IMMEDIATE || errorMode == FlushMode.BOUNDARY && state == 0)) {
                    queue.clear();
                    this.item = null;
                    downstream.onError(errors.terminate());
                    return;
                }
                if (state == 0) {
                    boolean done = this.done;
                    // done is read before polling, so completion is acted on only if the queue was
                    // also empty at that point, and an item offered just before completion is not
                    // lost.
                    T value = queue.poll();
                    boolean empty = value == null;
                    if (done && empty) {
                        Throwable error = errors.terminate();
                        if (error == null) {
                            downstream.onComplete();
                        } else {
                            downstream.onError(error);
                        }
                        return;
                    }
                    if (!empty) {
                        TypedMarker source;
                        try {
                            source = Preconditions.checkNotNull(this.mapper.apply(value), "The mapper returned a null MaybeSource");
                        } catch (Throwable th) {
                            Exceptions.check(th);
                            this.upstream.dispose();
                            queue.clear();
                            ErrorHelper.addError(errors, th);
                            downstream.onError(errors.terminate());
                            return;
                        }
                        // Set before subscribing, so no further item is taken from the queue while
                        // this source runs.
                        this.state = 1;
                        FlatMapSingleObserver<R> inner = this.inner;
                        ((SourceObservable5) source).subscribe(inner);
                    }
                } else if (state == 2) {
                    R item = this.item;
                    this.item = null;
                    downstream.onNext(item);
                    this.state = 0;
                    // continue skips the counter update, so the next queued item is handled in the
                    // same pass.
                    continue;
                }
            }
            // Removes the passes already handled. For example, if two more drain calls arrived
            // during the first pass, the counter is 3, missed becomes 2 and the loop runs again;
            // the next subtraction reaches 0.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        this.disposed = true;
        this.upstream.dispose();
        DisposableHelper.dispose(this.inner);
        // The queue is cleared only if no drain is running; otherwise the running loop sees
        // disposed and clears it. With no drain running, the counter stays above zero, so later
        // drain calls return at once.
        if (getAndIncrement() == 0) {
            this.queue.clear();
            this.item = null;
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public void onError(Throwable th) {
        // A failed add is treated as an error that arrived after termination, so it goes to the
        // hooks.
        if (!ErrorHelper.addError(this.errors, th)) {
            ReactiveHooks.reportError(th);
            return;
        }
        if (this.errorMode == FlushMode.IMMEDIATE) {
            // In IMMEDIATE mode the inner source is disposed so that it cannot hold back the
            // error.
            DisposableHelper.dispose(this.inner);
        }
        this.done = true;
        drain();
    }

    @Override
    public void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public void onNext(T t) {
        // Items are queued even while an inner source runs; drain takes them one at a time.
        this.queue.offer(t);
        drain();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    public FlatMapMaybeSubscriber2(Observer3<? super R> observer3, Function<? super T, ? extends TypedMarker<? extends R>> function, int i, FlushMode flushMode) {
        this.downstream = observer3;
        this.mapper = function;
        this.errorMode = flushMode;
        // The int argument sets the queue capacity.
        this.queue = new SpscArrayQueue<>(i);
    }
}
