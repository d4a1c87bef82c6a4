/*
 * An empty final class with no fields, methods or explicit constructor.
 */
package app.lens;

public final class EmptyHolder18 {
}
