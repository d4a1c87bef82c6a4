/*
 * Shared predicate that casts each item to ViewBase and accepts only NoLensState instances. A
 * non-ViewBase item throws ClassCastException.
 */
package app.lens;

public final class LensInstanceFilter<T> implements ItemPredicate {
    public static final LensInstanceFilter INSTANCE = new LensInstanceFilter<>();

    @Override
    public boolean test(Object obj) {
        ViewBase viewBase = (ViewBase) obj;
        Preconditions6.checkParameterNotNull(viewBase, "it");
        return viewBase instanceof NoLensState;
    }
}
