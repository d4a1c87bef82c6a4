package app.lens;

/**
 * A simple interface for objects that supply instances of a given type.
 *
 * @param <T> the type of objects this {@link Provider2} supplies.
 */
public interface Provider2<T> {
  /** Provides an instance of {@code <T>}. */
  T get();
}
