package app.lens;

public final class EmptyState10 extends BaseConfigHolder {
    public static final EmptyState10 INSTANCE = new EmptyState10();

    public EmptyState10() {
        super(null);
    }
}
