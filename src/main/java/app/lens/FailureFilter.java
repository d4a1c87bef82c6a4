package app.lens;

public final class FailureFilter<T>
implements Predicate {
    public static final FailureFilter INSTANCE;

    static {
        FailureFilter failureFilter;
        INSTANCE = failureFilter = new FailureFilter();
    }

    @Override
    public boolean test(Object object) {
        LoadResult result = (LoadResult)object;
        Preconditions6.checkNotNullParameter(result, "result");
        return result instanceof VideoShownState || result instanceof FailureResult;
    }
}
