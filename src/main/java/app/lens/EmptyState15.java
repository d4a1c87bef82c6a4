package app.lens;

public final class EmptyState15 extends AbstractLensAction {
    public static final EmptyState15 INSTANCE = new EmptyState15();

    public EmptyState15() {
        super(null);
    }
}
