/*
 * Predicate that accepts a Map only when it holds at least one entry; the argument must be a
 * non-null Map.
 */
package app.lens;

import java.util.Map;

public final class NonEmptyMapPredicate<T> implements Predicate {
    public static final NonEmptyMapPredicate INSTANCE = new NonEmptyMapPredicate<>();

    @Override
    public boolean test(Object obj) {
        Map map = (Map) obj;
        Preconditions6.checkNotNullParameter(map, "it");
        return !map.isEmpty();
    }
}
