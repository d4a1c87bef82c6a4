package app.lens;

import app.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<Object> {

  public static final NoOpConsumer INSTANCE;
  static {
    NoOpConsumer<Object> instance = new NoOpConsumer<Object>();
    INSTANCE = instance;
  }

  @Override public final void accept(Object t) {}
}
