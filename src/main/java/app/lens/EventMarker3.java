/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.lens;

public interface EventMarker3 {

}
