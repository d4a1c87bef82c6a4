package app.lens;

public interface EmptyMarker8 {
}
