package app.lens;

public final class AlwaysFalsePredicate<T> implements Predicate<Object> {
    public static final AlwaysFalsePredicate instance = new AlwaysFalsePredicate<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNullParameter(obj, "");
        return false;
    }
}
