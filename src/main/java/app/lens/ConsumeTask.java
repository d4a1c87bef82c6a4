package app.lens;

public class ConsumeTask implements Runnable {
   public final DefaultSession handler;
   public final AttachEvent event;

   public ConsumeTask(DefaultSession handler, AttachEvent event) {
      this.handler = handler;
      this.event = event;
   }

   @Override
   public void run() {
      try {
         this.handler.session.handle(this.event);
      } catch (Throwable error) {
         this.handler.dispatcher.onError(error);
         this.handler.session.close();
      }

   }
}
