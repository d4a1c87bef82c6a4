package app.lens;

public interface LensMarkerTwo {
}
