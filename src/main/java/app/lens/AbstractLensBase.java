package app.lens;

public abstract class AbstractLensBase extends BaseElement {
    public AbstractLensBase() {
        super(null);
    }

    public AbstractLensBase(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
