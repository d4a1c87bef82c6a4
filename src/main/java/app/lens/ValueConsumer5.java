package app.lens;

public final class ValueConsumer5<T> implements ValueConsumer2 {
  public final Object value;

  public ValueConsumer5(Object value) {
    this.value = value;
  }

  @Override
  public final void accept(Object observer) {

    if (observer instanceof LensEventSource4) {
      ((ValueCallback) observer).accept2(value);
    }
  }
}
