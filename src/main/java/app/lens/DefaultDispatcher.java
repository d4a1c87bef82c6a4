package app.lens;

public final class DefaultDispatcher extends BaseAbstractTask {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(null);
    }
}
