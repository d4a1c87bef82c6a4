package app.lens;

public final class ValueHolder4<T> implements ValueProvider2<T> {

  public final ValueSource<T> source;

  public ValueHolder4(ValueSource<T> source) {
    this.source = source;
  }

  @Override
  public T get() {
    return ValueHolder.read(source);
  }

  @Override
  public T getFor(Object data) {
    ValueHolder.write(source, data);
    return null;
  }
}
