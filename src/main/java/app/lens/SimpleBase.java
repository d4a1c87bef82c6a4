/*
 * Empty abstract base; the ViewBuilderMarker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class SimpleBase {

    public SimpleBase() {
    }

    public SimpleBase(ViewBuilderMarker marker) {
        this();
    }
}
