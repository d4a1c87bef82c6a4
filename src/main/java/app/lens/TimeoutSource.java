package app.lens;

import java.io.IOException;

public class TimeoutSource implements SourceStream {
   public final TimeoutGuard timeout;
   public final SourceStream source;

   public TimeoutSource(TimeoutGuard timeout, SourceStream source) {
      this.timeout = timeout;
      this.source = source;
   }

   @Override
   public void close() {
      try {
         this.timeout.enter();
         try {
            try {
               // lets the IOException catch compile when close() declares no checked exception
               if (false) {
                  throw (IOException) null;
               }
               this.source.close();
            } catch (IOException e) {
               TimeoutGuard timeout = this.timeout;
               throw timeout.cancelScheduled() ? timeout.newTimeoutException(e) : e;
            }
         } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
         }

         this.timeout.exit(true);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public long read(DefaultOptions2 sink, long byteCount) {
      try {
         this.timeout.enter();
         long bytesRead;
         try {
            try {
               // lets the IOException catch compile when read() declares no checked exception
               if (false) {
                  throw (IOException) null;
               }
               bytesRead = this.source.read(sink, byteCount);
            } catch (IOException e) {
               TimeoutGuard timeout = this.timeout;
               throw timeout.cancelScheduled() ? timeout.newTimeoutException(e) : e;
            }
         } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
         }

         this.timeout.exit(true);
         return bytesRead;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public TimeoutPolicy timeout() {
      return this.timeout;
   }

   @Override
   public String toString() {
      return "AsyncTimeout.source(" + this.source + ")";
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
