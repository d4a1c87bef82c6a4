/*
 * Adapts a ParamFunction to the Function interface by invoking it on each applied value.
 */
package app.lens;

public final class FunctionAdapter2 implements Function {

  public final ParamFunction function;

  public FunctionAdapter2(ParamFunction function) {
    this.function = function;
  }

  @Override
  public final Object apply(Object object) {
    return function.invoke(object);
  }
}
