package app.lens;

import com.belrorix.camerakit.internal.ConnectivityType;

public final class TrackedCallListener extends mg_2 {
   public final Object key;
   public final ConnectivityType mode;
   public final CachingResponseSink owner;

   public TrackedCallListener(CachingResponseSink owner, Object key, ConnectivityType mode, v4_2 delegate) {
      super(delegate);
      this.owner = owner;
      this.key = key;
      this.mode = mode;
   }

   @Override
   public void d(l57 status, o56 trailers) {
      ol5.i(status, "status");
      ol5.i(trailers, "trailers");
      if (!status.j()) {
         CachingResponseSink owner = this.owner;
         if (owner.tryServeFromCache(owner.key, this.key, this.mode)) {
            return;
         }
      }

      super.d(status, trailers);
   }
}
