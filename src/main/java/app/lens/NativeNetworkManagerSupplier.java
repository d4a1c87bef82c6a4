package app.lens;

public final class NativeNetworkManagerSupplier<T> implements ValueProvider {
    public static final NativeNetworkManagerSupplier INSTANCE = new NativeNetworkManagerSupplier<>();

    @Override
    public final Object get() {
        return ExecutorFactory.create(ExecutorFactory.DEFAULT, "native-network-manager", 4);
    }
}
