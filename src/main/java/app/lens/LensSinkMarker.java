/*
 * Generic marker interface with no methods.
 */
package app.lens;

public interface LensSinkMarker<T> {
}
