/*
 * Abstract helper base; the marker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseHelper {
    public BaseHelper() {
    }

    public BaseHelper(ViewBuilderMarker marker) {
        this();
    }
}
