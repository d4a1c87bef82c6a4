package app.lens;

public abstract class BaseOverlay {
    public BaseOverlay() {
    }

    public BaseOverlay(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
