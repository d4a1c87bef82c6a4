package app.lens;

public interface Marker20 {
}
