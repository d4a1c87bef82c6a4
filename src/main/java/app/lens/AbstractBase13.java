package app.lens;

public abstract class AbstractBase13 {
    public AbstractBase13() {
    }

    public AbstractBase13(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
