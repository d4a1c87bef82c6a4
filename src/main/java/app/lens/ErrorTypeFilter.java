/*
 * Stateless shared predicate that passes only producers that are ResultsBase instances; a null
 * producer fails the check instead of yielding false.
 */
package app.lens;

public final class ErrorTypeFilter<T> implements Predicate {
    public static final ErrorTypeFilter INSTANCE = new ErrorTypeFilter<>();

    @Override
    public boolean test(Object obj) {
        Producer producer = (Producer) obj;
        Preconditions6.checkParameterIsNotNull(producer, "it");
        return producer instanceof ResultsBase;
    }
}
