package app.lens;

public interface LensMarker8 {
}
