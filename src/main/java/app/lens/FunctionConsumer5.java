/*
 * Adapts a ParamFunction to a consumer by calling it on each accepted value.
 */
package app.lens;

public final class FunctionConsumer5 implements ValueConsumer2 {

  public final ParamFunction function;

  public FunctionConsumer5(ParamFunction function) {
    this.function = function;
  }

  @Override
  public final void accept(Object object) {
    Object result = function.invoke(object);
    // The result is checked against null and then discarded.
    Preconditions6.checkNotNullWithMessage(result, "invoke(...)");
  }
}
