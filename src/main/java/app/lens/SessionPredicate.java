package app.lens;

public final class SessionPredicate<T> implements ItemFilter {
    public static final SessionPredicate INSTANCE = new SessionPredicate<>();

    @Override
    public boolean test(Object obj) {
        Producer map = (Producer) obj;
        Preconditions6.checkParameterNotNull(map, "");
        return map instanceof ResultsBase;
    }
}
