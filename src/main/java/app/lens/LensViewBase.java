/*
 * Abstract base whose marker constructor ignores its argument and runs the no-argument
 * constructor.
 */
package app.lens;

public abstract class LensViewBase {
    public LensViewBase() {
    }

    public LensViewBase(ViewBuilderMarker marker) {
        this();
    }
}
