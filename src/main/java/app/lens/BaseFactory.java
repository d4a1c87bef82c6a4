package app.lens;

public abstract class BaseFactory {
    public BaseFactory() {
    }

    public BaseFactory(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
