package app.lens;

public final class InstanceOfPredicate4<T> implements Predicate<Object> {
    public static final InstanceOfPredicate4 INSTANCE = new InstanceOfPredicate4();

    @Override
    public final boolean matches(Object it) {
        Preconditions6.checkNotNullParameter(it, "");
        return it instanceof AbstractBaseTask;
    }
}
