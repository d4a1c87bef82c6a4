package app.lens;

public final class AlwaysFalsePredicate2<T> implements Predicate<Object> {
    public static final AlwaysFalsePredicate2 INSTANCE = new AlwaysFalsePredicate2<>();

    @Override
    public final boolean test(Object t) {
        Preconditions6.checkNotNullParameter(t, "");
        return false;
    }
}
