package app.lens;

/**
 * Wraps a function as a consumer and checks that its result is not null.
 */
public final class ConsumerAdapter17 implements ValueConsumer2 {
  public final ParamFunction function;

  public ConsumerAdapter17(ParamFunction function) {
    this.function = function;
  }

  @Override
  public final void accept(final Object value) {
    // The function's result is discarded, but a null result throws instead of passing silently.
    Preconditions6.checkNotNullExpressionValue(function.invoke(value), "invoke(...)");
  }
}
