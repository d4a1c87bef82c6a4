/*
 * Memberless marker interface; implementing it adds no methods.
 */
package app.lens;

public interface LensMarker16 {}
