package app.lens;

public interface LensMarker19 {
}
