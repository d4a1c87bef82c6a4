package app.lens;

public final class StatusMapper2<T, R> implements Mapper2 {

    public static final StatusMapper2 INSTANCE = new StatusMapper2<>();

    @Override
    public Object apply(Object o) {
        ConfigResult status = (ConfigResult) o;
        Preconditions6.checkNotNull(status, "status");
        return status instanceof LoadedResult
                ? LoadedState.INSTANCE
                : EmptyMarkerState.INSTANCE;
    }
}
