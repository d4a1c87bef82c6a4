/*
 * An empty interface with no methods, used as a type tag.
 */
package app.lens;

public interface Marker25 {
}
