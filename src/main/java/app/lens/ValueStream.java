package app.lens;

/**
 * Combines IndexedSource and Cancellable2 into a single type without adding members.
 */
public interface ValueStream<T> extends IndexedSource<T>, Cancellable2 {
}
