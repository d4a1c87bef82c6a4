package app.lens;

public abstract class AbstractBase12 {
    public AbstractBase12() {
    }

    public AbstractBase12(ViewBuilderMarker builder) {
        this();
    }
}
