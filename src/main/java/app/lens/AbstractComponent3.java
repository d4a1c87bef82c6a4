/*
 * Abstract base whose marker-taking constructor ignores the marker and delegates to this().
 */
package app.lens;

public abstract class AbstractComponent3 {
    public AbstractComponent3() {
    }

    public AbstractComponent3(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
