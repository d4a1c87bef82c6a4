/*
 * Empty final class with no members beyond the implicit default constructor.
 */
package app.lens;

public final class NoOpHolder {
}
