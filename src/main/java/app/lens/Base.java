/*
 * Empty abstract base; the marker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class Base {
    public Base() {
    }

    public Base(ViewBuilderMarker marker) {
        this();
    }
}
