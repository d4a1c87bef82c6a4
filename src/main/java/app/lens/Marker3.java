package app.lens;

public interface Marker3 {
}
