package app.lens;

/**
 * Abstract base whose marker-taking constructor just delegates to the no-argument one.
 */
public abstract class ViewBase {
    public ViewBase() {}

    public ViewBase(ViewBuilderMarker markerInterface) {
        this();
    }
}
