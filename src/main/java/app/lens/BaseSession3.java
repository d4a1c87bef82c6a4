/*
 * Abstract BaseEntity whose constructors both pass null upward, ignoring any marker.
 */
package app.lens;

public abstract class BaseSession3 extends BaseEntity {

    public BaseSession3() {
        super(null);
    }

    public BaseSession3(ViewBuilderMarker marker) {
        this();
    }
}
