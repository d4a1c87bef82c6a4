package app.lens;

public abstract class BaseEmptyModel {
    public BaseEmptyModel() {
    }

    public BaseEmptyModel(ViewBuilderMarker ignored) {
        this();
    }
}
