/*
 * Marker interface with a type parameter and no members.
 */
package app.lens;

public interface TypedKey<T> {
}
