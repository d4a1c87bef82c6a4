/*
 * Predicate over collection states that rejects ActivatedCollection instances and accepts every
 * other state; a null input fails the not-null check instead of returning false.
 */
package app.lens;

public final class NonFallbackFilter<T> implements Predicate {
    public static final NonFallbackFilter INSTANCE = new NonFallbackFilter<>();

    @Override
    public boolean test(Object obj) {
        CollectionState it = (CollectionState) obj;
        Preconditions6.checkNotNull(it, "it");
        return !(it instanceof ActivatedCollection);
    }
}
