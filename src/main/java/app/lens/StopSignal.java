/*
 * Stateless singleton model; its constructor passes null to the parent.
 */
package app.lens;

public final class StopSignal extends AbstractBaseModel2 {
    public static final StopSignal INSTANCE = new StopSignal();

    public StopSignal() {
        super(null);
    }
}
