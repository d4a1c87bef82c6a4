package app.lens;

public interface Marker6 {
}
