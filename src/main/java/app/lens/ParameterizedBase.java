/*
 * Empty abstract base; the ViewBuilderMarker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class ParameterizedBase {

    public ParameterizedBase() {
    }

    public ParameterizedBase(ViewBuilderMarker marker) {
        this();
    }
}
