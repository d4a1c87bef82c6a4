/*
 * Predicate singleton that passes a List only when it has at least one element; input that is not
 * a List fails the cast.
 */
package app.lens;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListFilter<T> implements Predicate {

    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    public boolean test(Object o) {
        Collection collection = (List) o;
        Preconditions6.i(collection, "it");
        return !collection.isEmpty();
    }
}
