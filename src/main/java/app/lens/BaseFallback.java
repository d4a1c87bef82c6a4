/*
 * Abstract base whose two constructors both end in super(null); the marker argument is ignored.
 */
package app.lens;

public abstract class BaseFallback extends AbstractBase5 {
    public BaseFallback() {
        super(null);
    }

    public BaseFallback(ViewBuilderMarker marker) {
        this();
    }
}
