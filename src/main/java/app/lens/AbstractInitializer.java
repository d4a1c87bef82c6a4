package app.lens;

public abstract class AbstractInitializer {
    public AbstractInitializer() {
    }

    public AbstractInitializer(ViewBuilderMarker viewImageLoader) {
        this();
    }
}
