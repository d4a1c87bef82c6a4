/*
 * Empty abstract base type with no members, usable only as a supertype.
 */
package app.lens;

public abstract class AbstractMarker2 {}
