/*
 * Abstract base for lens state. Both constructors end in super(null) on BaseRecord3, and the
 * marker argument is ignored.
 */
package app.lens;

public abstract class BaseLensState extends BaseRecord3 {
    public BaseLensState() {
        super(null);
    }

    public BaseLensState(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
