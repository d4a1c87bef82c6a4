/*
 * Abstract RequestFactory base: the marker constructor chains to the no-argument one, which passes
 * null to the superclass.
 */
package app.lens;

public abstract class AbstractLensComponent extends RequestFactory {
    public AbstractLensComponent() {
        super(null);
    }

    public AbstractLensComponent(ViewBuilderMarker marker) {
        this();
    }
}
