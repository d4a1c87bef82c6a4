/*
 * Stateless predicate shared through INSTANCE. Input that is not a Producer throws
 * ClassCastException at the cast.
 */
package app.lens;

/** Accepts only producers that are {@link ResultsBase} instances. */
public final class ResultsBaseFilter<T> implements Predicate {
    public static final ResultsBaseFilter INSTANCE = new ResultsBaseFilter<>();

    @Override
    public boolean test(Object obj) {
        Producer producer = (Producer) obj;
        Preconditions6.checkNotNullParameter(producer, "it");
        return producer instanceof ResultsBase;
    }
}
