/*
 * Predicate singleton that passes a VisibleState3 only when its items list is not empty.
 */
package app.lens;

public final class NonEmptyHolderFilter<T> implements Predicate {

    public static final NonEmptyHolderFilter INSTANCE = new NonEmptyHolderFilter();

    public boolean test(Object o) {
        VisibleState3 state = (VisibleState3) o;
        Preconditions6.i(state, "it");
        return !state.items.isEmpty();
    }
}
