/*
 * An abstract base whose marker-taking constructor ignores its argument and delegates to the
 * no-argument constructor.
 */
package app.lens;

public abstract class BaseFeature {
    public BaseFeature(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public BaseFeature() {
    }
}
