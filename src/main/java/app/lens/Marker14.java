/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package app.lens;

public interface Marker14 {
}
