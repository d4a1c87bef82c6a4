/*
 * Empty interface declaring no members, usable only as a type marker.
 */
package app.lens;

public interface LensFeature4 {}
