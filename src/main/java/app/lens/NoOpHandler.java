package app.lens;

public final class NoOpHandler extends BaseCompat {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
        super(null);
    }
}
