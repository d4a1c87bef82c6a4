package app.lens;

public final class EmptyState28 extends BaseState3 {
    public static final EmptyState28 EMPTY = new EmptyState28();

    public EmptyState28() {
        super(null);
    }
}
