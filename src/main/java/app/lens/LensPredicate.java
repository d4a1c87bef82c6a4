/*
 * Shared stateless predicate that accepts only InfoCardOpened values and fails the parameter check
 * on null.
 */
package app.lens;

public final class LensPredicate<T> implements Predicate<Object> {
    public static final LensPredicate instance = new LensPredicate();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNullParameter(obj, "it");
        return obj instanceof InfoCardOpened;
    }
}
