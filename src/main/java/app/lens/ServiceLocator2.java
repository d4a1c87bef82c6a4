package app.lens;

public final class ServiceLocator2 implements ServiceProvider {
    public final Container delegate;

    public ServiceLocator2(Container container) {
        this.delegate = container;
    }

    @Override
    public <T> T provide(Class<T> type) {
        Preconditions6.checkNotNull(type, "");
        return delegate.get(type);
    }
}
