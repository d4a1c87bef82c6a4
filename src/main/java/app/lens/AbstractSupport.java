/*
 * Abstract base whose marker constructor ignores its argument and delegates to the no-argument
 * one.
 */
package app.lens;

public abstract class AbstractSupport {
    public AbstractSupport() {
    }

    public AbstractSupport(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
