package app.lens;

public final class InstanceResolver implements ServiceLocator {
    public static final InstanceResolver INSTANCE = new InstanceResolver();

    @Override // app.lens.ServiceLocator
    public final <T> T locate(ObservableHandle<T> observableHandle) {
        Preconditions6.checkNotNull(observableHandle, "kclass");
        return null;
    }
}
