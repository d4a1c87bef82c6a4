package app.lens;

public final class EmptyMapper2<T> implements TypeMarker {
}
