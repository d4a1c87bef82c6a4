package app.lens;

/**
 * A {@link ValueConsumer2} that passes each value to a {@link ParamFunction}.
 */
public final class FunctionConsumer8 implements ValueConsumer2 {

  public final ParamFunction function;

  public FunctionConsumer8(ParamFunction function) {
    this.function = function;
  }

  @Override
  public final void accept(Object input) {
    // The value returned by invoke is discarded, but a null result fails the check.
    Preconditions6.checkExpressionNotNull(function.invoke(input), "invoke(...)");
  }
}
