/*
 * Abstract base with an empty constructor; the marker constructor just delegates to it.
 */
package app.lens;

public abstract class AbstractBaseState2 {
    public AbstractBaseState2() {
    }

    public AbstractBaseState2(ViewBuilderMarker marker) {
        this();
    }
}
