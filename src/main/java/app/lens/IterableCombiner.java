/*
 * Contract that turns an iterable of elements into a gm1 of iterables of those elements.
 */
package app.lens;

public interface IterableCombiner<T> {
  gm1<Iterable<T>> combineLatest(Iterable<? extends T> iterable);
}
