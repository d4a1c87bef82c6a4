package app.lens;

public final class EmptyState24 extends BaseComponent6 {
    public static final EmptyState24 INSTANCE;

    public EmptyState24() {
        super(null);
    }

    static {
        INSTANCE = new EmptyState24();
    }
}
