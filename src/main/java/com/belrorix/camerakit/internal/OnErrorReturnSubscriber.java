/*
 * Passes items and completion through unchanged but turns an error into one fallback item from
 * valueSupplier, followed by completion. A long state from tn8 holds demand in its low 63 bits,
 * and the sign bit marks the fallback as stored or delivered.
 */
package com.belrorix.camerakit.internal;

import app.lens.AtomicLongs;
import app.lens.FatalErrors;
import app.lens.Function;
import app.lens.Preconditions;
import app.lens.ResultObserver;

public final class OnErrorReturnSubscriber<T> extends tn8<T, T> {

    public final Function<? super Throwable, ? extends T> valueSupplier;

    public OnErrorReturnSubscriber(ResultObserver<? super T> downstream, Function<? super Throwable, ? extends T> valueSupplier) {
        super(downstream);
        this.valueSupplier = valueSupplier;
    }

    @Override
    public void onNext(T t) {
        produced++;
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        T v;
        try {
            v = Preconditions.checkNotNull(valueSupplier.apply(t), "The valueSupplier returned a null value");
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            // When computing the fallback fails, downstream receives a CompositeException holding
            // both the original error and the new one, and nothing else.
            downstream.onError(new CompositeException(t, e));
            return;
        }

        long p = produced;
        if (p != 0L) {
            AtomicLongs.subtractRequested(this, p);
        }
        for (; ; ) {
            long r = get();
            if ((r & 0x8000000000000000L) != 0L) {
                return;
            }
            if ((r & 0x7fffffffffffffffL) != 0L) {
                // Demand remains here, for example 2 left of 5 requested after 3 produced, so the
                // state becomes Long.MIN_VALUE + 1 and the fallback goes out at once. With no
                // demand the fallback is parked in value, and the loop retries if compareAndSet
                // loses to a concurrent request.
                lazySet(-9223372036854775807L);
                downstream.onNext(v);
                downstream.onComplete();
                return;
            }
            value = v;
            if (compareAndSet(0L, Long.MIN_VALUE)) {
                return;
            }
            value = null;
        }
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
