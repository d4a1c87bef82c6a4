/*
 * Abstract SealedBase subclass; both constructors end in super(null) and ignore the marker.
 */
package app.lens;

public abstract class BaseFoo extends SealedBase {
    public BaseFoo() {
        super(null);
    }

    public BaseFoo(ViewBuilderMarker marker) {
        this();
    }
}
