package app.lens;

public interface ComponentMarker {
}
