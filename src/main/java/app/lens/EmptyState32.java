package app.lens;

public final class EmptyState32 extends SealedViewState {
    public static final EmptyState32 INSTANCE = new EmptyState32();

    public EmptyState32() {
        super(null);
    }
}
