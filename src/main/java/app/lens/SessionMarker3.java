package app.lens;

public interface SessionMarker3 {
}
