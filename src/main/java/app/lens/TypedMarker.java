package app.lens;

public interface TypedMarker<T> {
}
