package app.lens;

public final class ShouldHidePredicate<T> implements Predicate {
    public static final ShouldHidePredicate INSTANCE = new ShouldHidePredicate();

    @Override
    public boolean test(Object obj) {
        Preconditions6.checkNotNullParameter((Boolean) obj, "shouldHide");
        return ((Boolean) obj).booleanValue();
    }
}
