package app.lens;

public final class LensStatusPredicate<T> implements Predicate {
    public static final LensStatusPredicate INSTANCE = new LensStatusPredicate();

    @Override
    public boolean test(Object obj) {
        LensTask task = (LensTask) obj;
        Preconditions6.checkNotNull(task, "");
        return Preconditions6.equal(task.getState(), EmptyUiState.INSTANCE);
    }
}
