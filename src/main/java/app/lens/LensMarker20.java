package app.lens;

public interface LensMarker20 {
}
