package app.lens;

public interface LensEventMarker {
}
