/*
 * Empty abstract subclass that adds nothing to StringExtensions.
 */
package app.lens;

public abstract class StringOps extends StringExtensions {
}
