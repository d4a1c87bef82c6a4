/*
 * Empty abstract base type with no members of its own.
 */
package app.lens;

public abstract class AbstractEmptyBase2 {
}
