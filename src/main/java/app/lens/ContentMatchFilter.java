package app.lens;

public final class ContentMatchFilter<T> implements Predicate {
    public static final ContentMatchFilter INSTANCE = new ContentMatchFilter<>();

    @Override
    public boolean test(Object obj) {
        LensTask lensTask2 = (LensTask) obj;
        Preconditions6.checkNotNull(lensTask2, "");
        return Preconditions6.areEqual(lensTask2.getState(), IdleState2.INSTANCE);
    }
}
