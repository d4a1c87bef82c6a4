/*
 * Abstract AbstractBuilder subclass whose two constructors both pass null upward and ignore the
 * marker.
 */
package app.lens;

public abstract class AbstractBaseEvent2 extends AbstractBuilder {
    public AbstractBaseEvent2() {
        super(null);
    }

    public AbstractBaseEvent2(ViewBuilderMarker marker) {
        this();
    }
}
