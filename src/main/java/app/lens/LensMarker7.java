package app.lens;

public interface LensMarker7 {
}
