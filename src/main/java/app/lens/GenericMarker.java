package app.lens;

public interface GenericMarker<T> {
}
