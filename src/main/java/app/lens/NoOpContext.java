package app.lens;

public final class NoOpContext extends ContextBase3 {
    public static final NoOpContext INSTANCE = new NoOpContext();

    public NoOpContext() {
        super(null);
    }
}
