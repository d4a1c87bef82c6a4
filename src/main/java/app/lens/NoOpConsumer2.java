/*
 * Mapper ignoring its input and always returning EmptyObservable3.EMPTY.
 */
package app.lens;

public final class NoOpConsumer2<T, R> implements Mapper2 {

  public static final NoOpConsumer2 INSTANCE = new NoOpConsumer2();

  @Override
  public Object apply(Object it) {
    return EmptyObservable3.EMPTY;
  }
}
