package app.lens;

public abstract class AbstractBase15 {
    public AbstractBase15() {
    }

    public AbstractBase15(ViewBuilderMarker marker) {
        this();
    }
}
