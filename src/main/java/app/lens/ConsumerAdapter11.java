/*
 * Adapts a ParamFunction into a consumer. Each value is passed to the function, and the result
 * only goes through a null check before it is dropped.
 */
package app.lens;

public final class ConsumerAdapter11 implements ValueConsumer2 {

   public final ParamFunction function;

   public ConsumerAdapter11(ParamFunction function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Object result = this.function.invoke(value);
      Preconditions6.checkExpressionNotNull(result, "invoke(...)");
   }
}
