package app.lens;

public final class ActiveFilter2<T> implements Predicate {
    public static final ActiveFilter2 INSTANCE = new ActiveFilter2<>();

    @Override 
    public final boolean test(Object it) {
        LensTask lensTask = (LensTask) it;
        Preconditions6.checkNotNull(lensTask, "");
        return Preconditions6.areEqual(lensTask.getState(), IdleState2.INSTANCE);
    }
}
