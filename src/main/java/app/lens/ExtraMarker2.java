package app.lens;

public interface ExtraMarker2 {
}
