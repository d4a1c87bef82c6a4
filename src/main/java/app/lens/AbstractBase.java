package app.lens;

public abstract class AbstractBase {
    public AbstractBase() {
    }

    public AbstractBase(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
