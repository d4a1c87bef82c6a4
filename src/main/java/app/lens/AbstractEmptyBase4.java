package app.lens;

public abstract class AbstractEmptyBase4 {
    public AbstractEmptyBase4(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public AbstractEmptyBase4() {
    }
}
