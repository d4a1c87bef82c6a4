package app.lens;

public interface ItemFilter<T> {
  boolean accepts(T item);

  int rank(T item);
}
