package app.lens;

public final class CallbackConsumer implements ValueConsumer2 {
   public final ParamFunction action;

   public CallbackConsumer(ParamFunction action) {
      this.action = action;
   }

   @Override
   public final void accept(Object value) {
      ParamFunction function = this.action;
      Object result = function.invoke(value);
      Preconditions6.checkNotNull(result, "invoke(...)");
   }
}
