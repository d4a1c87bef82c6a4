/*
 * Abstract base whose marker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class AbstractBase2 {
    public AbstractBase2() {
    }

    public AbstractBase2(ViewBuilderMarker marker) {
        this();
    }
}
