package app.lens;

/**
 * Declares no members, so implementing it adds no behavior.
 */
public interface LensMarker3 {
}
