package app.lens;

public final class EmptyState27 extends ContextlessBase {
    public static final EmptyState27 INSTANCE = new EmptyState27();

    public EmptyState27() {
        super(null);
    }
}
