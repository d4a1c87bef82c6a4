package app.lens;

public interface LensMarker4 {
}
