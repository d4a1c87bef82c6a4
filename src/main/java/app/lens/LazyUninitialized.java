/*
 * Declares LazyUninitialized, an empty final class with no fields or methods.
 */
package app.lens;

public final class LazyUninitialized {
}
