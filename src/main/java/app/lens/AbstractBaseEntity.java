/*
 * Abstract base class; its marker constructor ignores the marker and runs the no-argument
 * constructor.
 */
package app.lens;

public abstract class AbstractBaseEntity {
    public AbstractBaseEntity() {
        super();
    }

    public AbstractBaseEntity(ViewBuilderMarker marker) {
        this();
    }
}
