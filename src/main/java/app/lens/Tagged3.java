/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.lens;

public interface Tagged3 {}
