package app.lens;

public abstract class DefaultBase {
    public DefaultBase() {
    }

    public DefaultBase(ViewBuilderMarker viewBuilderA) {
        this();
    }
}
