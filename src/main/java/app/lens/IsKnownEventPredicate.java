package app.lens;

public final class IsKnownEventPredicate<T, R> implements Function {

    public static final IsKnownEventPredicate INSTANCE = new IsKnownEventPredicate();

    @Override
    public final Object apply(Object o) {
        LensTask it = (LensTask) o;
        Preconditions6.checkNotNullParameter(it, "");
        return it instanceof KnownLensEvent;
    }
}
