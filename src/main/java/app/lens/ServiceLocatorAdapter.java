package app.lens;

public final class ServiceLocatorAdapter implements ComponentProvider {
    public final ServiceLocator locator;

    public ServiceLocatorAdapter(ServiceLocator locator) {
        this.locator = locator;
    }

    @Override
    public final <T> T provide(Class<T> cls) {
        Preconditions6.checkParameter(cls, "");
        return this.locator.get(cls);
    }
}
