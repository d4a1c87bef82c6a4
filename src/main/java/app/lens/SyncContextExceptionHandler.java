package app.lens;

import com.belrorix.camerakit.internal.mg7;
import com.belrorix.camerakit.internal.yf7;

import java.util.logging.Level;

public class SyncContextExceptionHandler implements Thread.UncaughtExceptionHandler {
   public final p61 channel;

   public SyncContextExceptionHandler(p61 channel) {
      this.channel = channel;
   }

   @Override
   public void uncaughtException(Thread thread, Throwable error) {
      p61.b0.log(Level.SEVERE, "[" + this.channel.a + "] Uncaught exception in the SynchronizationContext. Panic!", error);
      p61 channel = this.channel;
      if (!channel.z) {
         channel.z = true;
         channel.l(true);
         channel.o(false);
         PanicPickResult picker = (PanicPickResult) (channel.y = new PanicPickResult(channel, error));
         channel.C.f(picker);
         channel.L.a(yf7.ERROR, "PANIC! Entering TRANSIENT_FAILURE");
         channel.q.a(mg7.TRANSIENT_FAILURE);
      }

   }
}
