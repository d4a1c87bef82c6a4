package app.lens;

public final class QuerySourceProvider<T> implements ValueProvider {

    public static final QuerySourceProvider INSTANCE =
            new QuerySourceProvider<>();

    @Override
    public Object get() {
        ExecutorHandle handle = ExecutorRegistry.shared.create("query", -2);
        return handle.executor = new WorkerPool(2, handle);
    }
}
