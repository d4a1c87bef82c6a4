/*
 * Maps upstream items to completable sources and subscribes to them concurrently, completing
 * downstream once the upstream and its inner sources have finished. The AtomicInteger value counts
 * active participants. It starts at 1 for the upstream and is incremented for each mapped item,
 * and it is zeroed at once by an error when delayErrors is off. Requests to upstream are limited
 * by maxConcurrency, and one more item is requested as a slot frees up. Errors gather in an
 * AtomicThrowable and go downstream either immediately or, with delayErrors, after the count
 * drains to 0.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.CompletableBase;
import app.lens.CompletionObserver;
import app.lens.Disposable;
import app.lens.DisposableSet;
import app.lens.Emitter;
import app.lens.ExtensionMarker;
import app.lens.FatalErrors;
import app.lens.Mapper2;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.ThrowableHelper;

public final class ConcatCompletableObserver<T> extends AtomicInteger implements Emitter<T>, Disposable {
    public final CompletionObserver downstream;
    public final Mapper2<? super T, ? extends ExtensionMarker> mapper;
    public final boolean delayErrors;
    public final DisposableSet observers = new DisposableSet();
    public final AtomicThrowable errors = new AtomicThrowable();
    public final int maxConcurrency;
    public Cancellable2 upstream;
    public volatile boolean cancelled;

    public ConcatCompletableObserver(CompletionObserver downstream, Mapper2<? super T, ? extends ExtensionMarker> mapper,
            boolean delayErrors, int maxConcurrency) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        // The initial 1 stands for the still-active upstream; the upstream's own onComplete
        // consumes it.
        lazySet(1);
    }

    @Override
    public void onSubscribe(Cancellable2 s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            int mc = this.maxConcurrency;
            // Requests maxConcurrency items up front, so a limit of 4 requests 4.
            // Integer.MAX_VALUE is widened to Long.MAX_VALUE, which makes the request unbounded.
            s.update(mc == Integer.MAX_VALUE ? Long.MAX_VALUE : (long) mc);
        }

    }

    @Override
    public void onNext(T value) {
        ExtensionMarker cs;
        try {
            cs = Preconditions.checkNotNull(mapper.apply(value), "The mapper returned a null CompletableSource");
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            // A mapper failure cancels the upstream and is routed through onError, so the usual
            // counting and error rules apply.
            this.upstream.cancel();
            this.onError(e);
            return;
        }
        // The count is raised before subscribing, so an inner source that completes synchronously
        // cannot drop it to 0 too early.
        this.getAndIncrement();
        ConcatInnerObserver inner = new ConcatInnerObserver();
        // When the observer is already cancelled, or the set refuses the inner, the mapped source
        // is never subscribed.
        if (!this.cancelled && this.observers.add(inner)) {
            ((CompletableBase) cs).subscribe(inner);
        }

    }

    @Override
    public void onError(Throwable e) {
        if (ThrowableHelper.tryAddThrowable(errors, e)) {
            if (this.delayErrors) {
                // With delayErrors, the failed participant is counted off like a completion. While
                // others remain, one more item is requested if the request is bounded. The
                // gathered errors go downstream when the count reaches 0.
                if (this.decrementAndGet() != 0) {
                    if (this.maxConcurrency != Integer.MAX_VALUE) {
                        this.upstream.update(1L);
                    }
                    return;
                }
                e = this.errors.terminate();
                this.downstream.onError(e);
            } else {
                this.dispose();
                // Without delayErrors, everything is disposed and getAndSet(0) lets a single error
                // through; a later error finds 0 and returns.
                if (this.getAndSet(0) <= 0) {
                    return;
                }
                e = this.errors.terminate();
                this.downstream.onError(e);
            }
        } else {
            ReactiveHooks.reportError(e);
        }

    }

    @Override
    public void onComplete() {
        if (this.decrementAndGet() == 0) {
            Throwable e = this.errors.terminate();
            if (e != null) {
                this.downstream.onError(e);
            } else {
                this.downstream.onComplete();
            }
        } else {
            // A completion that leaves others active frees a slot, so one more upstream item is
            // requested unless the request was unbounded.
            if (this.maxConcurrency != Integer.MAX_VALUE) {
                this.upstream.update(1L);
            }
        }

    }

    @Override
    public void dispose() {
        this.cancelled = true;
        this.upstream.cancel();
        this.observers.clear();
    }

    @Override
    public boolean isDisposed() {
        return this.observers.disposed;
    }

    public final class ConcatInnerObserver extends AtomicReference<Disposable> implements CompletionObserver, Disposable {
        ConcatInnerObserver() {
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onError(Throwable e) {
            ConcatCompletableObserver.this.observers.remove(this);
            ConcatCompletableObserver.this.onError(e);
        }

        @Override
        public void onComplete() {
            ConcatCompletableObserver.this.observers.remove(this);
            ConcatCompletableObserver.this.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) this.get());
        }
    }
}
