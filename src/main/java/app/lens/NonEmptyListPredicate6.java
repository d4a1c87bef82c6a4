/*
 * Predicate that passes a list of lenses only when it has at least one element; a null list fails
 * the parameter check.
 */
package app.lens;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListPredicate6<T> implements Predicate {
    @Override
    public final boolean test(Object value) {
        Collection collection = (List) value;
        NullChecks.checkParameter(collection, "lenses");
        return !collection.isEmpty();
    }

    public static final NonEmptyListPredicate6 INSTANCE;

    static {
        INSTANCE = new NonEmptyListPredicate6();
    }
}
