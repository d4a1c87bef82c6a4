/*
 * Abstract base class; the marker constructor only delegates to the no-argument constructor.
 */
package app.lens;

public abstract class AbstractComponent2 {
    public AbstractComponent2() {
    }

    public AbstractComponent2(ViewBuilderMarker marker) {
        this();
    }
}
