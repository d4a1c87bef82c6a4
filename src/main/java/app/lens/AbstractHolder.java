package app.lens;

public abstract class AbstractHolder {
    public AbstractHolder() {
    }

    public AbstractHolder(ViewBuilderMarker marker) {
        this();
    }
}
