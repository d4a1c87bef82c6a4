package app.lens;

public final class NoOpSink extends AbstractBridge {
    public static final NoOpSink INSTANCE = new NoOpSink();

    public NoOpSink() {
        super(null);
    }
}
