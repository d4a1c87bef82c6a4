package app.lens;

public abstract class EmptyBaseHolder extends BaseOverlay {
    public EmptyBaseHolder() {
        super(null);
    }

    public EmptyBaseHolder(ViewBuilderMarker marker) {
        this();
    }
}
