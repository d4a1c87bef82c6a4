/*
 * Maps each upstream item to an inner source and subscribes to them one after another, so at most
 * one inner source is active at a time. Inner results reach the downstream through the
 * FlatMapMaybeObserver built with both. The AtomicInteger it extends is the drain counter, and
 * while active is set, drain takes no new item. If the upstream grants fusion it serves as the
 * queue; otherwise a bounded buffer is used. Errors end the stream at once, or with delayErrors
 * only after the queue is done and empty.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.ErrorHelper;
import app.lens.Exceptions;
import app.lens.Function;
import app.lens.IndexedSource;
import app.lens.ObservableSource2;
import app.lens.Observer3;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.SignalSource;
import app.lens.SpscArrayQueue;
import app.lens.ThrowingQueue;

public final class FlatMapObservableSubscriber<T, R> extends AtomicInteger implements Disposable, Observer3<T> {

    public final Observer3<? super R> downstream;

    public final Function<? super T, ? extends ObservableSource2<? extends R>> mapper;

    public final int bufferSize;

    public final boolean delayErrors;

    public final FlatMapMaybeObserver<R> inner;

    public final AtomicThrowable errors;

    /**
     * Either the fused upstream or a new SpscArrayQueue of bufferSize; onSubscribe chooses which.
     */
    public ThrowingQueue<T> queue;

    public Disposable upstream;

    /**
     * 0 when not fused, otherwise the granted mode; in a fused mode onNext does not offer, since
     * the upstream queue already holds the item.
     */
    public int sourceMode;

    public volatile boolean done;

    public volatile boolean disposed;

    public volatile boolean active;

    @Override
    public final void dispose() {
        this.disposed = true;
        this.upstream.dispose();
        // The queue is not cleared here; drain clears it the next time it runs with no inner
        // source active and sees disposed.
        DisposableHelper.dispose(this.inner);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        // A failed add means the errors were already terminated, so the late error goes to the
        // hooks.
        if (ErrorHelper.addError(this.errors, th)) {
            this.done = true;
            drain();
            return;
        }
        ReactiveHooks.reportError(th);
    }

    @Override
    public final void onNext(T t) {
        if (this.sourceMode == 0) {
            this.queue.offer(t);
        }
        drain();
    }

    public FlatMapObservableSubscriber(Observer3<? super R> observer3, Function<? super T, ? extends ObservableSource2<? extends R>> function, int i, boolean z) {
        this.downstream = observer3;
        this.mapper = function;
        this.bufferSize = i;
        this.delayErrors = z;
        this.errors = new AtomicThrowable();
        this.inner = new FlatMapMaybeObserver<>(observer3, this);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof SignalSource) {
                IndexedSource<T> indexedSource = (SignalSource<T>) disposable;
                // 3 has both bits 1 and 2 set, so either fusion mode may be granted.
                int mode = indexedSource.requestFusion(3);
                if (mode == 1) {
                    this.sourceMode = mode;
                    this.queue = indexedSource;
                    // In mode 1 the upstream queue already holds every item, so the stream is
                    // marked done and drained at once, without waiting for further signals.
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    drain();
                    return;
                }
                if (mode == 2) {
                    this.sourceMode = mode;
                    this.queue = indexedSource;
                    this.downstream.onSubscribe(this);
                    // In mode 2 the upstream signals through onNext, which only triggers drain,
                    // and the items are polled there.
                    return;
                }
            }
            // Reached when the upstream offers no fusion, or grants neither mode.
            this.queue = new SpscArrayQueue<>(this.bufferSize);
            this.downstream.onSubscribe(this);
        }
    }

    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        Observer3<? super R> observer3 = this.downstream;
        ThrowingQueue<T> throwingQueue = this.queue;
        AtomicThrowable atomicThrowable = this.errors;
        while (true) {
            // While an inner source runs, this pass takes nothing and only settles the counter.
            if (!this.active) {
                if (this.disposed) {
                    throwingQueue.clear();
                    return;
                }
                // Without delayErrors the first error ends the stream at once and queued items are
                // dropped.
                if (!this.delayErrors && atomicThrowable.get() != null) {
                    throwingQueue.clear();
                    this.disposed = true;
                    observer3.onError(atomicThrowable.terminate());
                    return;
                }
                boolean done = this.done;
                Object poll;
                try {
                    poll = throwingQueue.poll();
                } catch (Throwable th) {
                    Exceptions.check(th);
                    this.disposed = true;
                    this.upstream.dispose();
                    ErrorHelper.addError(atomicThrowable, th);
                    observer3.onError(atomicThrowable.terminate());
                    return;
                }
                boolean empty = poll == null;
                if (done && empty) {
                    this.disposed = true;
                    Throwable terminate = atomicThrowable.terminate();
                    if (terminate != null) {
                        observer3.onError(terminate);
                    } else {
                        observer3.onComplete();
                    }
                    return;
                }
                if (!empty) {
                    ObservableSource2 observableSource2;
                    try {
                        observableSource2 = Preconditions.checkNotNull(this.mapper.apply((T) poll), "The mapper returned a null ObservableSource");
                    } catch (Throwable th) {
                        Exceptions.check(th);
                        this.disposed = true;
                        this.upstream.dispose();
                        throwingQueue.clear();
                        ErrorHelper.addError(atomicThrowable, th);
                        observer3.onError(atomicThrowable.terminate());
                        return;
                    }
                    // A Callable source is read directly instead of being subscribed to. A null
                    // value is skipped, and a thrown error is collected while the loop moves on;
                    // without delayErrors the next pass then emits that error.
                    if (observableSource2 instanceof Callable) {
                        Object call;
                        try {
                            call = ((Callable) observableSource2).call();
                        } catch (Throwable th) {
                            Exceptions.check(th);
                            ErrorHelper.addError(atomicThrowable, th);
                            continue;
                        }
                        // A value is dropped if the stream was disposed in the meantime.
                        if (call != null && !this.disposed) {
                            observer3.onNext((R) call);
                        }
                        continue;
                    }
                    // Set before subscribing, so later passes take no new item until it is
                    // cleared.
                    this.active = true;
                    observableSource2.subscribe(this.inner);
                }
            }
            // Takes one off per pass, so each drain call that arrived during the loop costs one
            // more pass; a counter of 3 gives two extra passes.
            if (decrementAndGet() == 0) {
                return;
            }
        }
    }
}
