/*
 * Subscribes to each upstream item as an inner source and merges their completions and errors into
 * a single downstream signal. The inherited AtomicInteger counts active sources: it starts at 1
 * for the upstream, each onNext adds one, and each completion or error removes one, so downstream
 * terminates only when the count reaches zero. With delayErrors, errors are collected and reported
 * at the end; without it, the first error clears all inner subscriptions and is reported at once.
 * When maxConcurrency is bounded, each inner source that finishes requests one more upstream item.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.CompositeDisposable;
import app.lens.Disposable;
import app.lens.DownstreamSubscriber;
import app.lens.Emitter;
import app.lens.ExceptionHelper;
import app.lens.ExtensionMarker5;
import app.lens.ObservableSource;
import app.lens.ReactiveHooks;

public final class FlatMapSubscriber extends AtomicInteger implements Emitter, Disposable {
    public final DownstreamSubscriber downstream;
    public final int maxConcurrency;
    public final boolean delayErrors;
    /**
     * Holds every live InnerObserver, and each one removes itself when it terminates.
     */
    public final CompositeDisposable disposables;
    /**
     * Collects errors, and terminate() produces the error passed downstream.
     */
    public final AtomicThrowable errors;
    /**
     * Assigned in onSubscribe, then used by dispose to cancel and by inner observers to cancel or
     * request more.
     */
    public Cancellable2 upstream;

    @Override
    public void onError(Throwable e) {
        // In delay mode the error is recorded and counted like the upstream's own completion, so
        // it is reported only when no inner source is still active.
        if (delayErrors) {
            if (ExceptionHelper.addThrowable(errors, e)) {
                if (decrementAndGet() == 0) {
                    downstream.onError(errors.terminate());
                    return;
                }
                return;
            }
            // When addThrowable returns false, the error goes to ReactiveHooks.reportError instead
            // of downstream.
            ReactiveHooks.reportError(e);
        } else {
            disposables.clear();
            if (ExceptionHelper.addThrowable(errors, e)) {
                // getAndSet(0) zeroes the counter so that later decrements reach -1, not 0; only a
                // caller that saw a positive count reports, which limits downstream.onError to one
                // call.
                if (getAndSet(0) <= 0) {
                    return;
                }

                downstream.onError(errors.terminate());
                return;
            }

            ReactiveHooks.reportError(e);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposables.disposed;
    }

    @Override
    public void onNext(Object value) {
        ExtensionMarker5 source1 = (ExtensionMarker5) value;
        // The count is raised before subscribing, so an inner source that completes synchronously
        // cannot drive it to zero early.
        getAndIncrement();
        InnerObserver inner = new InnerObserver();

        // Added before subscribe, so a clear that runs during subscription also reaches this
        // observer.
        disposables.add(inner);
        ((ObservableSource) source1).subscribe(inner);
    }

    public FlatMapSubscriber(DownstreamSubscriber downstream, int maxConcurrency, boolean delayErrors) {
        this.downstream = downstream;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
        this.disposables = new CompositeDisposable();
        this.errors = new AtomicThrowable();
        // Starts at 1 to stand for the upstream, which gives up that unit in onComplete or
        // onError.
        lazySet(1);
    }

    @Override
    public void onSubscribe(Cancellable2 subscription) {
        // Requests maxConcurrency items up front; Integer.MAX_VALUE maps to Long.MAX_VALUE, and in
        // that case inner completions request nothing more.
        if (SubscriptionHelper.setOnce(upstream, subscription)) {
            upstream = subscription;
            downstream.onSubscribe(this);
            int m = maxConcurrency;
            subscription.request(m == Integer.MAX_VALUE ? Long.MAX_VALUE : (long) m);
        }
    }

    @Override
    public void onComplete() {
        // The upstream is done, and downstream terminates here only if no inner source remains,
        // with the recorded error if there is one.
        if (decrementAndGet() == 0) {
            Throwable ex = errors.get();
            if (ex != null) {
                downstream.onError(errors.terminate());
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public void dispose() {
        // Cancels upstream first so no new inner sources arrive, then disposes the active ones.
        upstream.cancel();
        disposables.clear();
    }

    public final class InnerObserver extends AtomicReference<Disposable> implements DownstreamSubscriber, Disposable {
        @Override
        public void onError(Throwable e) {
            FlatMapSubscriber f = FlatMapSubscriber.this;
            // Removes itself first, so a later clear does not dispose an observer that has already
            // finished.
            f.disposables.remove(this);
            if (f.delayErrors) {
                if (ExceptionHelper.addThrowable(f.errors, e)) {
                    if (f.decrementAndGet() == 0) {
                        f.downstream.onError(f.errors.terminate());
                        return;
                    }
                    // In delay mode a failed inner source frees a slot, so one more upstream item
                    // is requested when concurrency is bounded.
                    if (f.maxConcurrency != Integer.MAX_VALUE) {
                        f.upstream.request(1);
                    }
                    return;
                }
                ReactiveHooks.reportError(e);
            } else {
                // Without delayErrors, upstream and every other inner source are stopped before
                // reporting.
                f.upstream.cancel();
                f.disposables.clear();
                if (ExceptionHelper.addThrowable(f.errors, e)) {
                    if (f.getAndSet(0) <= 0) {
                        return;
                    }

                    f.downstream.onError(f.errors.terminate());
                    return;
                }

                ReactiveHooks.reportError(e);
            }
        }

        @Override
        public void onComplete() {
            FlatMapSubscriber f = FlatMapSubscriber.this;
            f.disposables.remove(this);
            // If upstream has completed and this is the last inner source, the count goes from 1
            // to 0 and downstream terminates; with two left it goes to 1 and only a replacement is
            // requested.
            if (f.decrementAndGet() == 0) {
                Throwable ex = f.errors.get();
                if (ex != null) {
                    f.downstream.onError(ex);
                } else {
                    f.downstream.onComplete();
                }
            } else {
                if (f.maxConcurrency != Integer.MAX_VALUE) {
                    f.upstream.request(1);
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the inner subscription in this AtomicReference so that dispose can cancel it.
            DisposableHelper.set(this, d);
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
