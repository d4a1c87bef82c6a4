package app.lens;

public abstract class BaseConfig4 {
    public BaseConfig4() {
    }

    public BaseConfig4(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
