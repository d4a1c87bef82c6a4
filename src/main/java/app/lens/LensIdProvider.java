/*
 * Abstract base whose subclasses return a LensId; neither constructor does anything else.
 */
package app.lens;

public abstract class LensIdProvider {

    public LensIdProvider() {}

    public LensIdProvider(ViewBuilderMarker marker) {
        this();
    }

    public abstract LensId getLensId();
}
