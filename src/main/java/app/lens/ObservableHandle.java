package app.lens;

public interface ObservableHandle<T> extends ConfigMarker2 {
}
