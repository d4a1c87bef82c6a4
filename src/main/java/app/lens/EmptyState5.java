package app.lens;

public final class EmptyState5 extends ViewBase {
    public static final EmptyState5 INSTANCE = new EmptyState5();

    public EmptyState5() {
        super(null);
    }
}
