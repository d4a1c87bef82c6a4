package app.lens;

public abstract class AbstractRequestBase {
    public AbstractRequestBase() {
    }

    public AbstractRequestBase(ViewBuilderMarker boltBuilderMarker) {
        this();
    }
}
