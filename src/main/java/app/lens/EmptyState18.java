package app.lens;

public final class EmptyState18 extends BaseState {
    public static final EmptyState18 INSTANCE = new EmptyState18();

    public EmptyState18() {
        super(null);
    }
}
