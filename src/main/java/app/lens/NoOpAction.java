package app.lens;

public final class NoOpAction extends AbstractLensBase2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(null);
    }
}
