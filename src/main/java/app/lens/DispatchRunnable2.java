package app.lens;

public class DispatchRunnable2 implements Runnable {
   public final DelayedListener dispatcher;
   public final Metadata2 event;

   public DispatchRunnable2(DelayedListener dispatcher, Metadata2 event) {
      this.dispatcher = dispatcher;
      this.event = event;
   }

   @Override
   public void run() {
      this.dispatcher.downstream.onError(this.event);
   }
}
