/*
 * Predicate that passes only components which are EmptyRequest instances, after a non-null check
 * on each.
 */
package app.lens;

public final class ExpectedEventFilter<T> implements Predicate {

    public static final ExpectedEventFilter INSTANCE = new ExpectedEventFilter();

    @Override
    public final boolean test(Object obj) {
        AbstractComponent3 component = (AbstractComponent3) obj;
        Preconditions6.checkNotNull(component, "it");
        return component instanceof EmptyRequest;
    }
}
