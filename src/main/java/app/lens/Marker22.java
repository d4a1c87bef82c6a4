/*
 * Marker interface with no members to implement.
 */
package app.lens;

public interface Marker22 {
}
