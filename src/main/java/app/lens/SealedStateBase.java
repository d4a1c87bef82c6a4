/*
 * Abstract base whose marker constructor ignores its argument and defers to the no-argument one.
 */
package app.lens;

public abstract class SealedStateBase {
    public SealedStateBase() {
    }

    public SealedStateBase(ViewBuilderMarker marker) {
        this();
    }
}
