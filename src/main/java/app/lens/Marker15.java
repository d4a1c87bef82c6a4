/*
 * Empty marker interface that declares no members of its own.
 */
package app.lens;

public interface Marker15 {
}
