package app.lens;

public interface Marker13 {
}
