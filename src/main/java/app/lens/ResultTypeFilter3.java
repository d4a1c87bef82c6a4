/*
 * Shared stateless predicate that accepts a value only when it is a VideoRecording.
 */
package app.lens;

public final class ResultTypeFilter3<T> implements Predicate<Object> {
    public static final ResultTypeFilter3 INSTANCE = new ResultTypeFilter3<>();

    @Override
    public final boolean test(Object it) {
        Preconditions6.i(it, "it");
        return it instanceof VideoRecording;
    }
}
