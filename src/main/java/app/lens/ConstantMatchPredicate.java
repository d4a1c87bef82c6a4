package app.lens;

public final class ConstantMatchPredicate<T> implements Predicate {
    public static final ConstantMatchPredicate INSTANCE = new ConstantMatchPredicate();

    @Override
    public boolean test(Object o) {
        BaseSavedState lifecycleEvent = (BaseSavedState) o;
        Preconditions6.checkNotNull(lifecycleEvent, "");
        return lifecycleEvent == EmptyDestination.a;
    }
}
