package app.lens;

import java.io.InputStream;

public class StreamDelivery implements Runnable {
   public final InputStreamDispatcher owner;
   public final InputStream stream;

   @Override
   public void run() {
      this.owner.receiver.accept(this.stream);
   }

   public StreamDelivery(InputStreamDispatcher owner, InputStream stream) {
      this.owner = owner;
      this.stream = stream;
   }
}
