/*
 * Stateless abstract base; the ViewBuilderMarker constructor ignores its argument entirely.
 */
package app.lens;

public abstract class LensBase4 {

    public LensBase4() {
    }

    public LensBase4(ViewBuilderMarker marker) {
        this();
    }
}
