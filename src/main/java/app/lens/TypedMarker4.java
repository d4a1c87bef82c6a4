package app.lens;

public interface TypedMarker4<T> {
}
