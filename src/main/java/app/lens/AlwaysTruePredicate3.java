package app.lens;

public final class AlwaysTruePredicate3<T> implements Predicate {
    public static final AlwaysTruePredicate3 INSTANCE = new AlwaysTruePredicate3();

    @Override
    public boolean test(Object obj) {
        Preconditions6.checkParameterNotNull((BaseComponent) obj, "");
        return true;
    }
}
