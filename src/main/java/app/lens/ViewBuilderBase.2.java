package app.lens;

public abstract class ViewBuilderBase {
    public ViewBuilderBase() {
    }

    public ViewBuilderBase(ViewBuilderMarker ignored) {
        this();
    }
}
