/*
 * Observer that passes on the first item or error arriving before a timeout. When the timeout
 * fires first, it either fails downstream with TimeoutException or switches to a fallback single
 * source. The object itself holds the upstream disposable, and swapping that for DISPOSED by
 * compare-and-set decides which of run, onNext2 or onError wins. The timer and the fallback
 * observer are disposed together with upstream.
 */
package com.belrorix.camerakit.internal;

import app.lens.Disposable;
import app.lens.Observer2;
import app.lens.ReactiveHooks;
import app.lens.SingleSource;
import app.lens.TimeFormatter;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutFallbackObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Runnable, Disposable {
    public final Observer2<? super T> downstream;
    public SingleSource<? extends T> fallback;
    /**
     * Holds the pending timeout task's disposable, which is disposed once an item or an error wins
     * the race.
     */
    public final AtomicReference<Disposable> timer;
    public final long timeout;
    public final TimeUnit unit;
    public final FallbackSingleObserver<T> fallbackObserver;

    public TimeoutFallbackObserver(Observer2<? super T> observer2, SingleSource<? extends T> singleSource, long timeout, TimeUnit timeUnit) {
        this.downstream = observer2;
        this.fallback = singleSource;
        this.timeout = timeout;
        this.unit = timeUnit;
        this.timer = new AtomicReference<>();
        // A fallback observer exists only when a fallback source was given at construction.
        this.fallbackObserver = this.fallback != null ? new FallbackSingleObserver<>(observer2) : null;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(this.timer);
        FallbackSingleObserver<T> fallbackSingleObserver = this.fallbackObserver;
        if (fallbackSingleObserver != null) {
            DisposableHelper.dispose(fallbackSingleObserver);
        }
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void run() {
        Disposable disposable = get();
        DisposableHelper disposable2 = DisposableHelper.DISPOSED;
        // Only the first caller to swap the current disposable for DISPOSED goes on; for example,
        // if onNext2 swapped first, run sees DISPOSED and does nothing.
        if (disposable != disposable2 && compareAndSet(disposable, disposable2)) {
            if (disposable != null) {
                disposable.dispose();
            }
            SingleSource<? extends T> singleSource = this.fallback;
            if (singleSource == null) {
                this.downstream.onError(new TimeoutException(TimeFormatter.format(this.timeout, this.unit)));
                return;
            }
            // Clearing the field before subscribing means the fallback is subscribed at most once.
            this.fallback = null;
            singleSource.subscribe(this.fallbackObserver);
        }
    }

    @Override
    public void onNext2(T t) {
        Disposable disposable = get();
        DisposableHelper disposable2 = DisposableHelper.DISPOSED;
        // Only one item is ever forwarded, because after the first the state is DISPOSED and later
        // items are dropped.
        if (disposable != disposable2 && compareAndSet(disposable, disposable2)) {
            DisposableHelper.dispose(this.timer);
            this.downstream.onNext2(t);
        }
    }

    @Override
    public void onError(Throwable error) {
        Disposable disposable = get();
        DisposableHelper disposable2 = DisposableHelper.DISPOSED;
        // An error that arrives after termination cannot reach downstream, so it goes to
        // ReactiveHooks instead of being lost.
        if (disposable == disposable2 || !compareAndSet(disposable, disposable2)) {
            ReactiveHooks.reportError(error);
            return;
        }
        DisposableHelper.dispose(this.timer);
        this.downstream.onError(error);
    }
}
