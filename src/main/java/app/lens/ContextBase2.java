/*
 * Abstract base whose marker-taking constructor just delegates to the no-argument one.
 */
package app.lens;

public abstract class ContextBase2 {
    public ContextBase2() {}

    public ContextBase2(ViewBuilderMarker markerInterface) {
        this();
    }
}
