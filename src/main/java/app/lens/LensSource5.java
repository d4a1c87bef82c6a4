/*
 * Marker interface extending ComponentMarker, with no members of its own.
 */
package app.lens;

public interface LensSource5 extends ComponentMarker {
}
