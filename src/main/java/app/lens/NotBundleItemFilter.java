/*
 * Shared predicate that accepts every LensItemState except instances of HiddenState.
 */
package app.lens;

public final class NotBundleItemFilter<T> implements ValuePredicate {
    public static final NotBundleItemFilter INSTANCE = new NotBundleItemFilter<>();

    @Override
    public boolean test(Object o) {
        LensItemState it = (LensItemState) o;
        Preconditions.checkParameter(it, "it");
        return !(it instanceof HiddenState);
    }
}
