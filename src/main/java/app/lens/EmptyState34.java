package app.lens;

public final class EmptyState34 extends AbstractLensState {
    public static final EmptyState34 INSTANCE = new EmptyState34();

    public EmptyState34() {
        super(null);
    }
}
