/*
 * Base class whose marker constructor ignores the marker and delegates.
 */
package app.lens;

public abstract class BaseComponent5 {
    public BaseComponent5(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public BaseComponent5() {
    }
}
