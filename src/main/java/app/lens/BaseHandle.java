package app.lens;

public abstract class BaseHandle {
    public BaseHandle() {
    }

    public BaseHandle(ViewBuilderMarker viewBuilderA) {
        this();
    }
}
