/*
 * Empty interface with no members, serving as a type marker.
 */
package app.lens;

public interface LensMarker2 {

}
