/*
 * Abstract base; the marker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseLensComponent3 {
    public BaseLensComponent3() {
    }

    public BaseLensComponent3(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
