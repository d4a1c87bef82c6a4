/*
 * Flat-maps the incoming workers value through cc5.a, using the shared buffer size for both size
 * arguments. The result is then wrapped in a SourceWrapperCompletable limited by maxConcurrency.
 */
package app.lens;

public final class WorkersMapper<T, R> implements Mapper2 {
    public final int maxConcurrency;

    @Override
    public Object apply(Object item) {
        FloatValue workers = (FloatValue)item;
        Preconditions6.checkNotNullParameter(workers, "workers");
        int bufferSize = FloatValue.bufferSize;
        FloatValue flattened = FloatValue.wrap(workers).flatMap(cc5.a, false, bufferSize, bufferSize);
        int maxConcurrency = this.maxConcurrency;
        // maxConcurrency is passed to d06.a under that name before it reaches the completable.
        d06.a(maxConcurrency, "maxConcurrency");
        return new SourceWrapperCompletable(flattened, maxConcurrency, false);
    }

    public WorkersMapper(int maxConcurrency) {
        super();
        this.maxConcurrency = maxConcurrency;
    }
}
