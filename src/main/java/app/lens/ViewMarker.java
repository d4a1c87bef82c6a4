package app.lens;

public interface ViewMarker {
}
