/*
 * Maps each upstream item to a single source, keeps only the latest inner subscription, and emits
 * inner values downstream through a serialized drain loop. The inner reference holds the current
 * SwitchMapSingleObserver, null when none is pending, or the innerCancelled sentinel once inners
 * are shut down. Errors gather in an AtomicThrowable. Without delayErrors, an error disposes the
 * inner and ends the stream; with delayErrors, it waits until upstream is done and no inner is
 * pending. The AtomicInteger value is a work-in-progress count that lets one thread drain at a
 * time.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.FatalErrors;
import app.lens.Mapper2;
import app.lens.Observer3;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.ThrowableHelper;
import app.lens.ValueSource;

public final class SwitchMapSingleSubscriber<T, R> extends AtomicInteger implements Observer3<T>, Disposable {
    /**
     * A shared sentinel with a null parent; once it is stored in inner, no new inner is
     * subscribed.
     */
    public static final SwitchMapSingleObserver<Object> innerCancelled = new SwitchMapSingleObserver<>(null);
    public final Observer3<? super R> downstream;
    public final Mapper2<? super T, ? extends ValueSource<? extends R>> mapper;
    public final boolean delayErrors;
    public final AtomicThrowable errors = new AtomicThrowable();
    public final AtomicReference<SwitchMapSingleObserver<R>> inner;
    public volatile boolean done;
    public Disposable upstream;
    public volatile boolean cancelled;

    public SwitchMapSingleSubscriber(Observer3<? super R> downstream, Mapper2<? super T, ? extends ValueSource<? extends R>> mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.inner = new AtomicReference();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public void onNext(T value) {
        // The previous inner is disposed before mapping, so the newer item supersedes its pending
        // result.
        SwitchMapSingleObserver<R> current = this.inner.get();
        if (current != null) {
            DisposableHelper.dispose(current);
        }

        ValueSource s;
        try {
            s = Preconditions.checkNotNull(mapper.apply(value), "The mapper returned a null SingleSource");
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            this.upstream.dispose();
            // Storing the sentinel stops concurrent or later onNext calls from installing a new
            // inner.
            this.inner.getAndSet((SwitchMapSingleObserver) innerCancelled);
            this.onError(e);
            return;
        }

        SwitchMapSingleObserver<R> observer = new SwitchMapSingleObserver<>(this);

        // The CAS loop installs the new inner unless the sentinel is present, retrying when
        // another thread changed the reference in between.
        while (true) {
            current = this.inner.get();
            if (current == innerCancelled) {
                break;
            }

            if (this.inner.compareAndSet(current, observer)) {
                s.subscribe(observer);
                break;
            }
        }

    }

    @Override
    public void onError(Throwable value) {
        if (ThrowableHelper.tryAddThrowable(this.errors, value)) {
            if (!this.delayErrors) {
                this.disposeInner();
            }

            // Setting done lets drain terminate once inner is empty; with delayErrors, a running
            // inner can still deliver its value first.
            this.done = true;
            this.drain();
        } else {
            ReactiveHooks.reportError(value);
        }

    }

    @Override
    public void onComplete() {
        this.done = true;
        this.drain();
    }

    @Override
    public void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        this.disposeInner();
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }

    public void disposeInner() {
        SwitchMapSingleObserver<R> current = this.inner.getAndSet((SwitchMapSingleObserver) innerCancelled);
        if (current != null && current != innerCancelled) {
            DisposableHelper.dispose(current);
        }

    }

    public void drain() {
        // Only the caller that raises the count from 0 drains; other callers just add to the count
        // so the loop makes another pass.
        if (this.getAndIncrement() == 0) {
            Observer3<? super R> actual = this.downstream;
            AtomicThrowable errors = this.errors;
            AtomicReference<SwitchMapSingleObserver<R>> inner = this.inner;
            int missed = 1;

            while(true) {
                while(!this.cancelled) {
                    // With delayErrors, a gathered error is held until done and no inner remains;
                    // otherwise a stored error ends the stream at once.
                    if (errors.get() == null || this.delayErrors) {
                        boolean d = this.done;
                        SwitchMapSingleObserver<R> current = inner.get();
                        boolean empty = current == null;
                        if (d && empty) {
                            Throwable e = errors.terminate();
                            if (e != null) {
                                actual.onError(e);
                            } else {
                                actual.onComplete();
                            }

                            return;
                        }

                        // A finished inner's value is claimed by clearing the reference and then
                        // emitted. For example, with missed at 1 and no new signals, the next pass
                        // finds inner null, subtracts 1 to reach 0, and leaves the loop.
                        if (!empty && current.value != null) {
                            inner.compareAndSet(current, null);
                            actual.onNext((R) current.value);
                        } else {
                            missed = this.addAndGet(-missed);
                            if (missed == 0) {
                                return;
                            }
                        }
                    } else {
                        Throwable e = errors.terminate();
                        actual.onError(e);
                        return;
                    }
                }

                return;
            }
        }
    }
}
