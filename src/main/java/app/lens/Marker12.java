/*
 * Empty interface with no methods; implementing it adds only the type itself.
 */
package app.lens;

public interface Marker12 {

}
