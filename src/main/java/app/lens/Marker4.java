package app.lens;

public interface Marker4 {
}
