/*
 * Empty marker interface with no methods.
 */
package app.lens;

public interface LensMarker14 {
}
