/*
 * Abstract subclass of AbstractKey that adds no members.
 */
package app.lens;

public abstract class BaseLensEvent extends AbstractKey {
}
