package app.lens;

public abstract class ContextModel {
    public ContextModel() {
    }

    public ContextModel(ViewBuilderMarker marker) {
        this();
    }
}
