package app.lens;

public final class ValueForwarder2<T> implements ValueConsumer2 {
   public final Object value;

   @Override
   public final void accept(Object target) {
      if (target instanceof LensSource4) {
         ((ValueCallback) target).accept2(this.value);
      }

   }

   public ValueForwarder2(Object value) {
      this.value = value;
   }
}
