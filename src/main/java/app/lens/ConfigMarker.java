/*
 * Declares no members; it serves only as a type that classes can implement.
 */
package app.lens;

public interface ConfigMarker {
}
