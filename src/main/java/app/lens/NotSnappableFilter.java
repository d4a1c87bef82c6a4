package app.lens;

public final class NotSnappableFilter<T> implements Predicate {
    public static final NotSnappableFilter INSTANCE;

    @Override
    public boolean test(Object o) {
        Boolean isSnabbale = (Boolean) o;
        Preconditions6.checkNotNullParameter(isSnabbale, "isSnabbale");
        return isSnabbale.booleanValue() ^ true;
    }

    public NotSnappableFilter() {
        super();
    }

    static {
        NotSnappableFilter instance = new NotSnappableFilter();
        INSTANCE = instance;
    }
}
