package app.lens;

public abstract class DefaultBase3 {
    public DefaultBase3(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public DefaultBase3() {
    }
}
