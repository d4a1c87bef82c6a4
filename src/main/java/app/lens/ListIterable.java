/*
 * Subtype of Iterable over T that adds no methods of its own.
 */
package app.lens;

public interface ListIterable<T> extends Iterable<T>
{
}
