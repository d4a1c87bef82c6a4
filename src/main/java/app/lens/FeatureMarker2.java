package app.lens;

/**
 * Empty interface that declares no methods or constants.
 */
public interface FeatureMarker2 {
}
