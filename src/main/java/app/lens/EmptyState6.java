package app.lens;

public final class EmptyState6 extends AbstractBase2 {

    public static final EmptyState6 INSTANCE;

    static {
        EmptyState6 emptyState6 = new EmptyState6();
        INSTANCE = emptyState6;
    }

    public EmptyState6() {
        super(null);
    }
}
