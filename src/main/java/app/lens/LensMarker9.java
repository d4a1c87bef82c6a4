package app.lens;

public interface LensMarker9 {
}
