package app.lens;

public final class NonMatchingFilter<T> implements Predicate {

    public static final NonMatchingFilter INSTANCE = new NonMatchingFilter<>();

    @Override
    public boolean test(Object obj) {
        Placeholder10 placeholder10 = (Placeholder10) obj;
        Preconditions6.checkNotNull(placeholder10, "");
        return placeholder10 instanceof VideoShownState ^ true;
    }
}
