package app.lens;

public final class InstanceOfFilter<T> implements Predicate<Object> {
    public static final InstanceOfFilter INSTANCE = new InstanceOfFilter<>();

    @Override // app.lens.Predicate
    public final boolean test(Object obj) {
        Preconditions6.checkNotNull(obj, "");
        return obj instanceof SubscriberState;
    }
}
