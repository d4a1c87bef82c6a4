package app.lens;

public final class ConsumerAdapter16 implements mn4 {
   public final cl6 function;

   public ConsumerAdapter16(cl6 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      ol5.g(this.function.a(value), "invoke(...)");
   }
}
