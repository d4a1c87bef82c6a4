package app.lens;

public final class NetworkManagerProvider<T> implements ListProvider {
    public static final NetworkManagerProvider INSTANCE;
    @Override
    public Object get() {
        return ExecutorFactory.create(ExecutorFactory.DEFAULT, "android-network-manager", 4);
    }
    public NetworkManagerProvider() {
        super();
    }

    static {
        NetworkManagerProvider instance = new NetworkManagerProvider();
        INSTANCE = instance;
    }
}
