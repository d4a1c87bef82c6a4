package app.lens;

public final class NotErrorFilter<T, R> implements Mapper2 {
    public static final NotErrorFilter INSTANCE = new NotErrorFilter<>();

    @Override
    public Object apply(Object o) {
        LoadResult loadResult = (LoadResult) o;
        Preconditions6.checkNotNull(loadResult, "result");
        return !(loadResult instanceof VideoShownState);
    }
}
