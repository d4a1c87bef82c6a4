package app.lens;

/**
 * Deactivated state.
 */
public final class DeactivatedState2 extends SimpleBase {

    /**
     * A singleton reference.
     */
    public static final DeactivatedState2 INSTANCE = new DeactivatedState2();

    public DeactivatedState2() {
        super(null);
    }

    @Override
    public String toString() {
        return "Deactivated";
    }
}
