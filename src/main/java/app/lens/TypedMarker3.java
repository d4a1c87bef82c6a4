package app.lens;

public interface TypedMarker3<T> {
}
