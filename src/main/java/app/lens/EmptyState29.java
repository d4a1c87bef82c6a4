package app.lens;

public final class EmptyState29 extends ViewState {
    public static final EmptyState29 INSTANCE = new EmptyState29();

    public EmptyState29() {
        super(null);
    }
}
