package app.lens;

public final class ConsumerAdapter14 implements ValueConsumer2 {
   public final ParamFunction function;

   public ConsumerAdapter14(ParamFunction function) {
      super();
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Preconditions6.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
   }
}
