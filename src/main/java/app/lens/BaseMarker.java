package app.lens;

public abstract class BaseMarker {
    public BaseMarker() {
    }

    public BaseMarker(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
