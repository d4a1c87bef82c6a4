/*
 * Abstract base class; its marker constructor ignores the marker and runs the no-argument
 * constructor.
 */
package app.lens;

public abstract class AbstractBaseModel {
    public AbstractBaseModel() {
        super();
    }

    public AbstractBaseModel(ViewBuilderMarker marker) {
        this();
    }
}
