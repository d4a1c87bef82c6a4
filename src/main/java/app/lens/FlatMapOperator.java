/*
 * Flat-map operator that maps each source item to an inner subscribable and merges the inner
 * outputs to the observer. It honours the error-delay, maximum-concurrency and buffer-size
 * settings given at construction.
 */
package app.lens;

import com.belrorix.camerakit.internal.x68;

public final class FlatMapOperator<T, U> extends SourceWrappingSingle<T, U> {
    public final Function<? super T, ? extends Subscribable<? extends U>> mapper;
    public final boolean delayErrors;
    public final int maxConcurrency;
    public final int bufferSize;

    public FlatMapOperator(FloatValue<T> source,
            Function<? super T, ? extends Subscribable<? extends U>> mapper,
            boolean delayErrors, int maxConcurrency, int bufferSize) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(ResultObserver<? super U> observer) {
        // The helper handles a callable source directly, and when it reports success no
        // subscription to source is made.
        if (CallableFlatMapHelper.tryFlatMapCallable(source, observer, mapper)) {
            return;
        }

        // Otherwise a single subscription hands every setting to the x68 inner observer.
        source.subscribe(new x68<>(observer, mapper, delayErrors, maxConcurrency, bufferSize));
    }
}
