package app.lens;

public interface ConfigMarker2 {
}
