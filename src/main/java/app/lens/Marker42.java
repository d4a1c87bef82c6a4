package app.lens;

public interface Marker42 {
}
