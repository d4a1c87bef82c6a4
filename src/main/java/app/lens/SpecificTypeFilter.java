/*
 * Shared predicate that passes only ItemSelectedEvent2 instances; a null argument fails the
 * parameter check first.
 */
package app.lens;

public final class SpecificTypeFilter<T> implements Predicate<Object> {
    public static final SpecificTypeFilter INSTANCE = new SpecificTypeFilter<>();

    @Override
    public final boolean test(Object it) {
        Preconditions6.checkParameterNotNull(it, "it");
        return it instanceof ItemSelectedEvent2;
    }
}
