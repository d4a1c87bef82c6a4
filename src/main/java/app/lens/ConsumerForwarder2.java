package app.lens;

public final class ConsumerForwarder2<T> implements ValueConsumer2 {
   public final Object value;

   public ConsumerForwarder2(Object value) {
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      if (target instanceof ScreenListener) {
         ((rp2) target).a(this.value);
      }

   }
}
