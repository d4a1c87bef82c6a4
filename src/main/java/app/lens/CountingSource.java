package app.lens;

import com.belrorix.camerakit.internal.StreamOwner;

import java.io.IOException;

public class CountingSource extends ForwardingSource {
   public final StreamOwner owner;
   public boolean closed = false;
   public long bytesRead = 0L;

   @Override
   public long read(DefaultOptions2 sink, long byteCount) {
      try {
         long bytes = this.delegate.read(sink, byteCount);
         if (bytes > 0L) {
            this.bytesRead += bytes;
         }

         return bytes;
      } catch (Throwable error) {
         if (error instanceof IOException) {
            this.reportError((IOException) error);
         }
         throw rethrow(error);
      }
   }

   @Override
   public void close() {
      this.delegate.close();
      this.reportError(null);
   }

   public CountingSource(StreamOwner owner, SourceStream source) {
      super(source);
      this.owner = owner;
   }

   public final void reportError(IOException error) {
      if (this.closed) {
         return;
      }
      this.closed = true;
      StreamOwner owner = this.owner;
      owner.listener.report(false, owner, this.bytesRead, error);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
