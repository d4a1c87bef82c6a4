/*
 * Empty interface that declares no methods or constants.
 */
package app.lens;

public interface Marker36 {}
