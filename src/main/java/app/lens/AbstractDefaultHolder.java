package app.lens;

public abstract class AbstractDefaultHolder {
    public AbstractDefaultHolder() {
    }

    public AbstractDefaultHolder(ViewBuilderMarker marker) {
        this();
    }
}
