package app.lens;

public final class DefaultProvider implements Supplier {
    @Override
    public Object get() {
        return EmptyDisposableSource.INSTANCE;
    }
}
