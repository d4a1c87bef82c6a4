package app.lens;

public interface Marker10 {
}
