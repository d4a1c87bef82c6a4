/*
 * Abstract model base; both constructors end up passing null to BaseModel, and the marker argument
 * goes nowhere.
 */
package app.lens;

public abstract class AbstractLensBase2 extends BaseModel {
    public AbstractLensBase2(ViewBuilderMarker marker) {
        this();
    }

    public AbstractLensBase2() {
        super(null);
    }
}
