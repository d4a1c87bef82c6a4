package app.lens;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends pc6 {
   public static final long IDLE_TIMEOUT_MILLIS;
   public static final long IDLE_TIMEOUT_NANOS;
   public static AsyncTimeout head;
   public boolean inQueue;
   public AsyncTimeout next;
   public long timeoutAt;

   static {
      long idleMillis = TimeUnit.SECONDS.toMillis(60L);
      IDLE_TIMEOUT_MILLIS = idleMillis;
      IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(idleMillis);
   }

   // Caller must hold the AsyncTimeout class lock. Returns head when the queue stayed idle.
   public static AsyncTimeout awaitNext() throws InterruptedException {
      AsyncTimeout first = head.next;
      long start = System.nanoTime();
      AsyncTimeout result = null;
      if (first == null) {
         AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
         if (head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS) {
            result = head;
         }

         return result;
      } else {
         long waitNanos = first.timeoutAt - start;
         if (waitNanos > 0L) {
            long waitMillis = waitNanos / 1000000L;
            AsyncTimeout.class.wait(waitMillis, (int)(waitNanos - 1000000L * waitMillis));
            return result;
         } else {
            head.next = first.next;
            first.next = null;
            return first;
         }
      }
   }

   public final void enter() {
      if (!this.inQueue) {
         long timeoutNanos = this.c;
         boolean hasDeadline = this.a;
         if (timeoutNanos == 0L && !hasDeadline) {
            return;
         }

         this.inQueue = true;
         synchronized (AsyncTimeout.class) {
            if (head == null) {
               head = new AsyncTimeout();
               (new ec6()).start();
            }

            long now = System.nanoTime();
            if (timeoutNanos != 0L && hasDeadline) {
               timeoutNanos = Math.min(timeoutNanos, this.e() - now);
               this.timeoutAt = now + timeoutNanos;
            } else if (timeoutNanos == 0L) {
               if (!hasDeadline) {
                  throw new AssertionError();
               }

               this.timeoutAt = this.e();
            } else {
               this.timeoutAt = now + timeoutNanos;
            }

            long remaining = this.timeoutAt - now;
            AsyncTimeout previous = head;
            AsyncTimeout following;
            while (true) {
               following = previous.next;
               if (following == null || remaining < following.timeoutAt - now) {
                  break;
               }

               previous = following;
            }

            this.next = following;
            previous.next = this;
            if (previous == head) {
               AsyncTimeout.class.notify();
            }
         }
      } else {
         throw new IllegalStateException("Unbalanced enter/exit");
      }
   }

   // Returns true when the timeout already fired, i.e. this node was no longer queued.
   public final boolean cancelScheduled() {
      if (!this.inQueue) {
         return false;
      } else {
         this.inQueue = false;
         synchronized (AsyncTimeout.class) {
            AsyncTimeout following;
            for (AsyncTimeout node = head; node != null; node = following) {
               following = node.next;
               if (following == this) {
                  node.next = this.next;
                  this.next = null;
                  return false;
               }
            }

            return true;
         }
      }
   }

   public IOException newTimeoutException(IOException cause) {
      InterruptedIOException exception = new InterruptedIOException("timeout");
      if (cause != null) {
         exception.initCause(cause);
      }

      return exception;
   }

   public final void exit(boolean throwOnTimeout) {
      try {
         if (this.cancelScheduled() && throwOnTimeout) {
            throw this.newTimeoutException(null);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void timedOut() {
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
