/*
 * Empty marker interface with no members.
 */
package app.lens;

public interface Marker41 {

}
