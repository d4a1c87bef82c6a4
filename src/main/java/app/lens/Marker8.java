/*
 * Empty marker interface with no methods, used only as a type.
 */
package app.lens;

public interface Marker8 {}
