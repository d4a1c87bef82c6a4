/*
 * Base class whose marker constructor ignores the marker and delegates.
 */
package app.lens;

public abstract class BaseConfig6 {
    public BaseConfig6(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public BaseConfig6() {
    }
}
