/*
 * Abstract class with no members, usable only as a supertype.
 */
package app.lens;

public abstract class AbstractPlaceholder3 {
}
