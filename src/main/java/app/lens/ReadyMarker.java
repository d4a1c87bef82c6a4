package app.lens;

public interface ReadyMarker {
}
