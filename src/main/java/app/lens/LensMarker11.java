package app.lens;

public interface LensMarker11 {
}
