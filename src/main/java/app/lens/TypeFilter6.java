/*
 * Checks its argument for null, then passes only objects that are InitiatedEvent instances.
 */
package app.lens;

public final class TypeFilter6<T> implements Predicate<Object> {

    public static final TypeFilter6 INSTANCE = new TypeFilter6<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkParameterIsNotNull(obj, "it");
        return obj instanceof InitiatedEvent;
    }
}
