package app.lens;

public interface LensSettingsMarker {
}
