package app.lens;

/**
 * Shared predicate that checks its argument for null and then accepts only IdleState12 instances.
 */
public final class InstanceOfFilter5<T> implements Predicate<Object> {
    public static final InstanceOfFilter5 INSTANCE = new InstanceOfFilter5();

    @Override
    public final boolean test(Object it) {
        Preconditions6.checkNotNullParameter(it, "it");
        return it instanceof IdleState12;
    }
}
