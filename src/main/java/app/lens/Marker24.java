package app.lens;

public interface Marker24 {
}
