/*
 * Empty abstract class with no members, usable as a common supertype.
 */
package app.lens;

public abstract class AbstractLensEntry {}
