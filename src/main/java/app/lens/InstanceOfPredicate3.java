package app.lens;

public final class InstanceOfPredicate3<T> implements Predicate<Object> {
    public static final InstanceOfPredicate3 instance = new InstanceOfPredicate3<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNullParameter(obj, "");
        return obj instanceof AbsentValue;
    }
}
