package app.lens;

public final class ResultPresenceFilter<T> implements Predicate {

    public static final ResultPresenceFilter INSTANCE = new ResultPresenceFilter<>();

    @Override
    public boolean test(Object action) {
        BaseComponent result = (BaseComponent) action;
        Preconditions6.checkNotNullParameter(result, "");
        return result instanceof AbstractProvider || result instanceof NoneState8;
    }
}
