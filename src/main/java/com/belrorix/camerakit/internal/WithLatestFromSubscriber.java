/*
 * Combines each main item with the latest value of another stream, which is kept in the inherited
 * AtomicReference. A main item that arrives while no latest value is set is dropped; otherwise the
 * combiner's output goes downstream. upstream holds the main subscription and other holds the
 * second one, and terminal signals from the main stream dispose other before being forwarded.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.BiFunction2;
import app.lens.Disposable;
import app.lens.Exceptions;
import app.lens.Observer3;
import app.lens.Preconditions;

public final class WithLatestFromSubscriber<T, U, R> extends AtomicReference<U> implements Observer3<T>, Disposable {

    public final Observer3<? super R> downstream;

    public final BiFunction2<? super T, ? super U, ? extends R> combiner;

    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    public final AtomicReference<Disposable> other = new AtomicReference<Disposable>();

    public WithLatestFromSubscriber(Observer3<? super R> actual, BiFunction2<? super T, ? super U, ? extends R> combiner) {
        this.downstream = actual;
        this.combiner = combiner;
    }

    @Override
    public void onSubscribe(Disposable s) {
        DisposableHelper.setOnce(upstream, s);
    }

    @Override
    public void onNext(T t) {
        U u = get();
        if (u != null) {
            R r;
            try {
                // If combiner throws or returns null, both subscriptions are disposed and
                // downstream ends with onError; fatal errors are rethrown first.
                r = Preconditions.checkNotNull(combiner.apply(t, u), "The combiner returned a null value");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                dispose();
                downstream.onError(e);
                return;
            }
            downstream.onNext(r);
        }
    }

    @Override
    public void onError(Throwable t) {
        DisposableHelper.dispose(other);
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(other);
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(other);
    }

    @Override
    public boolean isDisposed() {
        // Reports the state of the main subscription only; other is not consulted.
        return DisposableHelper.isDisposed(upstream.get());
    }
}
