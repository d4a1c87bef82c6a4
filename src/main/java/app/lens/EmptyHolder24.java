/*
 * Empty final class with no fields or methods.
 */
package app.lens;

public final class EmptyHolder24 {
}
