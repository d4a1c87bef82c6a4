package app.lens;

public final class EmptyState7 extends MessageBase {
    public static final EmptyState7 INSTANCE = new EmptyState7();

    public EmptyState7() {
        super(null);
    }
}
