package app.lens;

public interface ResultCallback2<T> {
    void subscribe(TypedMarker3<T> marker);
}
