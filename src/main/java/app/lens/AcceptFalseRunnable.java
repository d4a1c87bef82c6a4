package app.lens;

public final class AcceptFalseRunnable implements Task {
   public final ValueConsumer2<Boolean> consumer;

   public AcceptFalseRunnable(CameraScreenBinder binder, LensEventSource6 source, Observable2 observable, ValueConsumer2 consumer) {
      super();
      this.consumer = consumer;
   }

   @Override
   public final void run() {
      this.consumer.accept(Boolean.valueOf(false));
   }
}
