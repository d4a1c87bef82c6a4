package app.lens;

public abstract class AbstractBase3 {
    public AbstractBase3() {
    }

    public AbstractBase3(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
