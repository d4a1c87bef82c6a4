package app.lens;

public interface Marker35 {
}
