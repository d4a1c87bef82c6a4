/*
 * Consumer that passes each value to a function, checks the result with
 * checkNotNullExpressionValue and then discards it.
 */
package app.lens;

public final class InvokingConsumer implements ValueConsumer2 {

  public final ParamFunction function;

  public InvokingConsumer(ParamFunction function) {
    this.function = function;
  }

  @Override
  public final void accept(Object t) {
    Preconditions6.checkNotNullExpressionValue(this.function.invoke(t), "invoke(...)");
  }
}
