package app.lens;

public interface Marker28 {
}
