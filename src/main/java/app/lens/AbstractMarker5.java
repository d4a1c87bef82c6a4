/*
 * Empty abstract class that declares no fields or methods and cannot be instantiated directly.
 */
package app.lens;

public abstract class AbstractMarker5 {}
