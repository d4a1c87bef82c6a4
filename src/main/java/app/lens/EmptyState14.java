package app.lens;

public final class EmptyState14 extends PlaceholderBase2 {

    public static final EmptyState14 INSTANCE = new EmptyState14();

    public EmptyState14() {
        super(null);
    }
}
