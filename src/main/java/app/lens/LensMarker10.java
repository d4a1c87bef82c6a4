/*
 * Marker interface that declares no members, so implementing it adds only the type itself.
 */
package app.lens;

public interface LensMarker10 {
}
