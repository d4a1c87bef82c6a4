/*
 * Empty marker interface with no methods for implementers to provide.
 */
package app.lens;

public interface LensMarkerA {
}
