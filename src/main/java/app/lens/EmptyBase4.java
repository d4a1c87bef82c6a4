/*
 * Empty abstract class with no members of its own.
 */
package app.lens;

public abstract class EmptyBase4 {
}
