package app.lens;

/** A {@link ValueConsumer2} that applies the wrapped {@link ParamFunction} and drops its result. */
public final class FunctionConsumer7 implements ValueConsumer2 {
  public final ParamFunction mapper;

  public FunctionConsumer7(ParamFunction mapper) {
    this.mapper = mapper;
  }

  @Override
  public final void accept(Object value) {
    // The mapper's result is discarded, but a null result still fails the not-null check.
    Preconditions6.checkNotNullExpressionValue(mapper.invoke(value), "invoke(...)");
  }
}
