package app.lens;

public final class HapticFeedbackConsumer<T> implements ValueConsumer2 {
   public final HapticHost host;

   @Override
   public void accept(Object value) {
      LensViewBase event = (LensViewBase) value;
      this.host.this$0.performHapticFeedback(3);
   }

   public HapticFeedbackConsumer(HapticHost host) {
      this.host = host;
   }
}
