package app.lens;

public final class EmptyState25 extends BaseLensTask {
    public static final EmptyState25 INSTANCE = new EmptyState25();

    public EmptyState25() {
        super(null);
    }
}
