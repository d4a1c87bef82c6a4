package app.lens;

public interface LensMarker17 {
}
