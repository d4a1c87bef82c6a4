/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package app.lens;

public interface EmptyMarker9 {
}
