/*
 * Abstract screen state base; the marker constructor just calls the no-argument one.
 */
package app.lens;

public abstract class ScreenState {
    public ScreenState() {
    }

    public ScreenState(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
