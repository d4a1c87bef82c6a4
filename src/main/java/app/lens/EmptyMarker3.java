package app.lens;

public interface EmptyMarker3 {
}
