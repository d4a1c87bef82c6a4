/*
 * Abstract base class with a no-argument constructor and a second constructor that takes a
 * ViewBuilderMarker, ignores it, and delegates to the first.
 */
package app.lens;

public abstract class AbstractConfig {
    public AbstractConfig() {
    }

    public AbstractConfig(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
