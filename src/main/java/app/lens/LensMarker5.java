package app.lens;

public interface LensMarker5 {
}
