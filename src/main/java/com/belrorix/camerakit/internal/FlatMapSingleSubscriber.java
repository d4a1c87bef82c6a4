/*
 * Switch-maps each upstream item to a single-value source and forwards only the result of the most
 * recent one, honouring downstream requests. The inner reference holds the current inner observer.
 * A new item disposes the previous observer and installs its own, and the CANCELLED marker blocks
 * any later installs. All emission happens in drain(), serialised by the inherited atomic integer
 * used as a work counter. requested and emitted track how many values downstream has asked for and
 * how many it has received.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.ErrorAccumulation;
import app.lens.FatalErrors;
import app.lens.Mapper2;
import app.lens.NullChecks;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;
import app.lens.SingleResultSource;
import app.lens.UpstreamSubscriber;

public final class FlatMapSingleSubscriber<T, R> extends AtomicInteger implements UpstreamSubscriber<T>, Cancellable2 {
    /**
     * Shared marker placed in inner once no further inner source may be installed.
     */
    public static final InnerResultObserver<Object> CANCELLED = new InnerResultObserver<>(null);
    public Cancellable2 upstream;
    public volatile boolean cancelled;
    public volatile boolean done;
    public final ResultObserver<? super R> downstream;
    public final ErrorAccumulator errors;
    public final AtomicReference<InnerResultObserver<R>> inner;
    public final Mapper2<? super T, ? extends SingleResultSource<? extends R>> mapper;
    public final AtomicLong requested;
    public final boolean delayErrors;
    public long emitted;

    /**
     * Swaps in CANCELLED and disposes the observer it replaced, unless that slot was empty or
     * already held the marker.
     */
    public void disposeInner() {
        AtomicReference<InnerResultObserver<R>> atomicReference = this.inner;
        InnerResultObserver cancelledMarker = CANCELLED;
        InnerResultObserver<R> andSet = atomicReference.getAndSet(cancelledMarker);
        if (andSet != null && andSet != cancelledMarker) {
            DisposableStates.dispose(andSet);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (ErrorAccumulation.tryAddError(this.errors, error)) {
            // Without delayErrors, the running inner source is dropped at once; with it, that
            // source may still deliver before the error ends the stream.
            if (!this.delayErrors) {
                disposeInner();
            }
            this.done = true;
            drain();
            return;
        }
        ReactiveHooks.reportError(error);
    }

    @Override
    public void onNext(T t) {
        // The previous inner source is dropped, so only the newest item's result counts.
        InnerResultObserver<R> current = this.inner.get();
        if (current != null) {
            DisposableStates.dispose(current);
        }
        SingleResultSource source;
        try {
            source = (SingleResultSource) NullChecks.requireNonNull(this.mapper.map(t), "The mapper returned a null SingleSource");
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            this.upstream.cancel();
            // Installing CANCELLED stops any inner source from starting after the mapper fails.
            InnerResultObserver cancelledMarker = CANCELLED;
            this.inner.getAndSet(cancelledMarker);
            onError(error);
            return;
        }
        InnerResultObserver observer = new InnerResultObserver<>(this);
        InnerResultObserver<R> previous;
        // The CAS loop retries if another thread changed inner meanwhile. It gives up if CANCELLED
        // appeared, leaving the new source unsubscribed.
        do {
            previous = this.inner.get();
            if (previous == (InnerResultObserver) CANCELLED) {
                return;
            }
        } while (!this.inner.compareAndSet(previous, observer));
        source.subscribe(observer);
    }

    public FlatMapSingleSubscriber(ResultObserver<? super R> resultObserver, Mapper2<? super T, ? extends SingleResultSource<? extends R>> mapper, boolean delayErrors) {
        this.downstream = resultObserver;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new ErrorAccumulator();
        this.requested = new AtomicLong();
        this.inner = new AtomicReference<>();
    }

    @Override
    public void update(long count) {
        // Adds the request to the running total, then drains so that a held value can go out.
        AtomicLongs.getAndAddCapped(this.requested, count);
        drain();
    }

    @Override
    public void onSubscribe(Cancellable2 subscription) {
        if (SubscriptionChecks.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // The upstream is asked for everything, because only the latest item's result is kept.
            subscription.update(Long.MAX_VALUE);
        }
    }

    @Override
    public void onComplete() {
        this.done = true;
        drain();
    }

    public void drain() {
        // Only the thread that moves the counter from 0 runs the loop; other threads just bump it
        // so the running loop goes round again.
        if (getAndIncrement() != 0) {
            return;
        }
        ResultObserver<? super R> resultObserver = this.downstream;
        ErrorAccumulator errorAccumulator = this.errors;
        AtomicReference<InnerResultObserver<R>> atomicReference = this.inner;
        AtomicLong atomicLong = this.requested;
        long emitted = this.emitted;
        int missed = 1;
        while (!this.cancelled) {
            // Without delayErrors, a pending error wins over any ready value.
            if (errorAccumulator.get() != null && !this.delayErrors) {
                resultObserver.onError(errorAccumulator.terminate());
                return;
            }
            boolean isDone = this.done;
            InnerResultObserver<R> current = atomicReference.get();
            boolean isEmpty = current == null;
            // The stream ends only when the upstream is done and no inner observer is installed;
            // any accumulated error is emitted at that point.
            if (isDone && isEmpty) {
                Throwable error = errorAccumulator.terminate();
                if (error != null) {
                    resultObserver.onError(error);
                } else {
                    resultObserver.onComplete();
                }
                return;
            }
            // A value goes out only when it is ready and emitted is behind requested. Example:
            // with requested 1 and emitted 0, the value is sent and emitted becomes 1; the next
            // value waits for update.
            if (!isEmpty && current.item != null && emitted != atomicLong.get()) {
                // Clearing inner before onNext keeps the same value from being emitted twice.
                atomicReference.compareAndSet(current, null);
                resultObserver.onNext((R) current.item);
                emitted++;
                continue;
            }
            this.emitted = emitted;
            // Subtracts the work already handled; a nonzero result means more calls arrived during
            // the pass, so the loop runs again.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public void cancel() {
        // cancelled ends drain's loop on its next check.
        this.cancelled = true;
        this.upstream.cancel();
        disposeInner();
    }
}
