/*
 * Empty abstract class with no members, serving only as a supertype.
 */
package app.lens;

public abstract class EmptyBase6 {
}
