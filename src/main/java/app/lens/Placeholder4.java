/*
 * Empty abstract class declaring no members.
 */
package app.lens;

public abstract class Placeholder4 {
}
