package app.lens;

public final class IsLoadedPredicate<T> implements Predicate {
    public static final IsLoadedPredicate INSTANCE = new IsLoadedPredicate();

    @Override
    public boolean test(Object obj) {
        BaseSavedState state = (BaseSavedState) obj;
        Preconditions6.checkParameterNotNull(state, "");
        return state instanceof Loaded;
    }
}
