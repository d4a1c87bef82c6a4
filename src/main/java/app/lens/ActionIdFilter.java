package app.lens;

public final class ActionIdFilter<T> implements Predicate {
    public static final ActionIdFilter INSTANCE = new ActionIdFilter<>();

    @Override // app.lens.Predicate
    public boolean test(Object obj) {
        LensTask task = (LensTask) obj;
        Preconditions6.checkNotNull(task, "");
        return Preconditions6.isEqual(task.getState(), IdleState2.INSTANCE);
    }
}
