/*
 * Consumer that runs each accepted value through the function, hands the result to a non-null
 * check, and then drops it.
 */
package app.lens;

public final class ParamFunctionConsumer implements ValueConsumer2 {
   public final ParamFunction function;

   public ParamFunctionConsumer(ParamFunction function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Object result = this.function.invoke(value);
      Preconditions6.checkNotNullExpressionValue(result, "invoke(...)");
   }
}
