package app.lens;

import com.belrorix.camerakit.internal.sq7;

public class KeepAliveTask implements Runnable {
   public final ManagedConnection connection;

   public KeepAliveTask(ManagedConnection connection) {
      this.connection = connection;
   }

   @Override
   public void run() {
      ManagedConnection current;
      boolean disconnected;
      synchronized(this.connection) {
         current = this.connection;
         if (current.pingState != sq7.DISCONNECTED) {
            current.pingState = sq7.DISCONNECTED;
            disconnected = true;
         } else {
            disconnected = false;
         }
      }

      if (disconnected) {
         SourceWrapper wrapper = (SourceWrapper)current.transport;
         wrapper.source.fail(Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
      }
   }
}
