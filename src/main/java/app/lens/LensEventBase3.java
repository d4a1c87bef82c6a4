/*
 * Abstract config base. Both constructors pass null upward and ignore the marker.
 */
package app.lens;

public abstract class LensEventBase3 extends AbstractConfigBase {
    public LensEventBase3() {
        super(null);
    }

    public LensEventBase3(ViewBuilderMarker marker) {
        this();
    }
}
