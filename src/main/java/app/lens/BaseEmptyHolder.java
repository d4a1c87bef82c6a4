package app.lens;

public abstract class BaseEmptyHolder {
    public BaseEmptyHolder() {
    }

    public BaseEmptyHolder(ViewBuilderMarker ignored) {
        this();
    }
}
