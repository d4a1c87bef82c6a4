/*
 * Scan operator with a seed: each subscription asks seedSupplier for a fresh seed, then subscribes
 * to the upstream contextModule an o98 built with the accumulator, that seed and
 * FloatValue.BUFFER_SIZE.
 */
package app.lens;

import com.belrorix.camerakit.internal.o98;
import com.belrorix.camerakit.internal.yn8;

import java.util.concurrent.Callable;

public final class ScanWithSeedOperator<T, R> extends SourceWrappingSingle<T, R> {
    public final Combiner<R, ? super T, R> accumulator;
    public final Callable<R> seedSupplier;

    public ScanWithSeedOperator(FloatValue<T> source, Callable<R> seedSupplier, Combiner<R, ? super T, R> accumulator) {
        super(source);
        this.accumulator = accumulator;
        this.seedSupplier = seedSupplier;
    }

    @Override
    public void subscribeActual(ResultObserver<? super R> observer) {
        Object seed;
        try {
            seed = Preconditions.checkNotNull(this.seedSupplier.call(), "The seed supplied is null");
        } catch (Throwable th) {
            // throwIfFatal runs first; if it returns, the failure, including a null seed rejected
            // by checkNotNull, goes to the observer after onSubscribe, and upstream is not
            // subscribed.
            ErrorUtils.throwIfFatal(th);
            observer.onSubscribe(yn8.INSTANCE);
            observer.onError(th);
            return;
        }
        this.contextModule.subscribe(new o98<>(observer, this.accumulator, seed, FloatValue.BUFFER_SIZE));
    }
}
