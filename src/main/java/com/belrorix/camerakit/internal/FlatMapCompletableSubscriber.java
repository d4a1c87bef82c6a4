/*
 * Maps each upstream item to a completion source and subscribes to all of them at once. Downstream
 * completes only when the upstream and every inner source have finished. The inherited atomic
 * integer counts active parties: it starts at 1 for the upstream, rises by one per inner source
 * and falls on each completion, so reaching zero marks the end. The upstream and the inner
 * observers share onError and the ErrorAccumulator, and delayErrors chooses between failing at
 * once and waiting for the count to drain. The fused queue is always empty, and downstream never
 * receives items.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.CompletionObserver;
import app.lens.CompletionSource;
import app.lens.DisposableHandle;
import app.lens.DisposableSet;
import app.lens.ErrorAccumulation;
import app.lens.ExtensionMarker;
import app.lens.FatalErrors;
import app.lens.Mapper2;
import app.lens.NullChecks;
import app.lens.Observer3;
import app.lens.ReactiveHooks;

public final class FlatMapCompletableSubscriber<T> extends FuseableObserverBase<T> implements Observer3<T> {
    public DisposableHandle upstream;
    /**
     * Set by dispose() so that onNext stops subscribing new inner sources.
     */
    public volatile boolean done;
    public final Observer3<? super T> downstream;
    public final ErrorAccumulator errors;
    public final DisposableSet set;
    public final boolean delayErrors;
    public final Mapper2<? super T, ? extends ExtensionMarker> mapper;

    @Override
    public void onError(Throwable error) {
        if (ErrorAccumulation.tryAddError(this.errors, error)) {
            // With delayErrors, the error only counts as one finished party, and downstream hears
            // it when the count reaches zero.
            if (this.delayErrors) {
                if (decrementAndGet() == 0) {
                    Throwable terminal = this.errors.terminate();
                    this.downstream.onError(terminal);
                    return;
                }
                return;
            }
            // Without delayErrors, everything is disposed, and getAndSet(0) lets only the first
            // caller that finds a positive count deliver the error; later errors see 0 and are
            // dropped.
            dispose();
            if (getAndSet(0) > 0) {
                Throwable terminal = this.errors.terminate();
                this.downstream.onError(terminal);
                return;
            }
            return;
        }
        // Errors the accumulator rejects go to the global hook instead of downstream.
        ReactiveHooks.reportError(error);
    }

    public FlatMapCompletableSubscriber(Observer3<? super T> observer3, Mapper2<? super T, ? extends ExtensionMarker> mapper, boolean delayErrors) {
        this.downstream = observer3;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new ErrorAccumulator();
        this.set = new DisposableSet();
        // Counts the upstream as one active party, so inner completions alone cannot reach zero
        // while the upstream is still open.
        lazySet(1);
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only the bit with value 2 of the requested mode: a request of 3 returns 2, and a
        // request of 1 returns 0.
        return 2 & mode;
    }

    @Override
    public void onNext(T t) {
        ExtensionMarker extensionMarker;
        try {
            extensionMarker = (ExtensionMarker) NullChecks.requireNonNull(this.mapper.map(t), "The mapper returned a null CompletableSource");
        } catch (Throwable error) {
            // Fatal errors are rethrown; other mapper failures cancel the upstream and fail
            // through onError.
            FatalErrors.throwIfFatal(error);
            this.upstream.dispose();
            onError(error);
            return;
        }
        // Increment before subscribing. With a count of 1, an inner source that completes during
        // subscribe would otherwise drop the count to 0 and complete downstream while the upstream
        // is still open.
        getAndIncrement();
        InnerObserver innerObserver = new InnerObserver();
        // When the subscriber is disposed or the set refuses the observer, the source is not
        // subscribed.
        if (!this.done && this.set.add(innerObserver)) {
            ((CompletionSource) extensionMarker).subscribe(innerObserver);
        }
    }

    @Override
    public void onSubscribe(DisposableHandle disposable) {
        if (DisposableStates.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        // Upstream completion and each inner completion land here. The one that takes the count
        // from 1 to 0 emits any accumulated error, or otherwise completes downstream.
        if (decrementAndGet() == 0) {
            Throwable error = this.errors.terminate();
            if (error != null) {
                this.downstream.onError(error);
            } else {
                this.downstream.onComplete();
            }
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
        // done is set first, so a racing onNext does not add inner observers after the set is
        // cleared.
        this.done = true;
        this.upstream.dispose();
        this.set.disposeAll();
    }

    @Override
    public boolean isDisposed() {
        // Reflects only the upstream's state, not that of the inner observers.
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public T poll() {
        return null;
    }

    public final class InnerObserver extends AtomicReference<DisposableHandle> implements CompletionObserver, DisposableHandle {
        @Override
        public void onComplete() {
            // Removes itself first, so the set holds only inner observers that are still active.
            FlatMapCompletableSubscriber.this.set.remove(this);
            FlatMapCompletableSubscriber.this.onComplete();
        }

        public InnerObserver() {
        }

        @Override
        public void onSubscribe(DisposableHandle disposable) {
            DisposableStates.setOnce(this, disposable);
        }

        @Override
        public void onError(Throwable error) {
            FlatMapCompletableSubscriber.this.set.remove(this);
            FlatMapCompletableSubscriber.this.onError(error);
        }

        @Override
        public void dispose() {
            DisposableStates.dispose((AtomicReference) this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableStates.isDisposed((DisposableHandle) get());
        }
    }
}
