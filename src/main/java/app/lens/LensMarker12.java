/*
 * Interface with no members, serving only as a type.
 */
package app.lens;

public interface LensMarker12 {
}
