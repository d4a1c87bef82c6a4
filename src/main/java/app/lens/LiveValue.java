/*
 * Subtype of Effect over V that adds no members of its own.
 */
package app.lens;

public interface LiveValue<V> extends Effect<V> {

}
