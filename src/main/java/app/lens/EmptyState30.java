package app.lens;

public final class EmptyState30 extends AbstractLensEvent {

    public static final EmptyState30 instance = new EmptyState30();

    public EmptyState30() {
        super(null);
    }
}
