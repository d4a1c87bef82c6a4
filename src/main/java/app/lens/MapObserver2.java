/*
 * Observer that applies the mapper to each value and forwards the result downstream; subscription
 * and error signals pass through unchanged.
 */
package app.lens;

public final class MapObserver2<T, R> implements Observer2<T> {

    public final Observer2<? super R> downstream;
    public final Mapper2<? super T, ? extends R> mapper;

    public MapObserver2(Observer2<? super R> actual, Mapper2<? super T, ? extends R> mapper) {
        this.downstream = actual;
        this.mapper = mapper;
    }

    @Override
    public void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public void onNext2(T t) {
        Object mappedOutput;
        // If the mapper throws or returns null, the failure goes to onError and the value is
        // dropped; throwIfFatal runs first, so errors it treats as fatal propagate instead.
        try {
            mappedOutput = Preconditions.checkNotNull(this.mapper.apply(t),
                    "The mapper function returned a null value.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            this.onError(e);
            return;
        }

        this.downstream.onNext2((R) mappedOutput);
    }
}
