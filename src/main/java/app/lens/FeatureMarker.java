package app.lens;

public interface FeatureMarker {
}
