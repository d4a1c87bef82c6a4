package app.lens;

public final class EmptyBehavior extends AbstractLensBase2 {
    /**
     * Shared instance; its constructor passes null to the base class.
     */
    public static final EmptyBehavior EMPTY = new EmptyBehavior();

    public EmptyBehavior() {
        super(null);
    }
}
