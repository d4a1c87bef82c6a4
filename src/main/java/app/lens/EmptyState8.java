package app.lens;

public final class EmptyState8 extends DisplayState {
    public static final EmptyState8 INSTANCE = new EmptyState8();

    public EmptyState8() {
        super(null);
    }
}
