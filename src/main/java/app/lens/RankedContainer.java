/*
 * Empty abstract base whose type parameter must be Ranked over itself.
 */
package app.lens;

public abstract class RankedContainer<T extends Ranked<T>> {
}
