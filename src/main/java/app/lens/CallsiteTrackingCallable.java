/*
 * Wraps a Callable so that its callsite is recorded in CallsiteLog while the wrapped call runs,
 * and callsites are cleared once it ends.
 */
package app.lens;

import java.util.concurrent.Callable;

public class CallsiteTrackingCallable<V> implements Callable<V> {
   public final Callable<V> actualCallable;
   public final Callsite callsite;

   static {
      new EmptyLensHolder();
   }

   @Override
   public V call() throws Exception {
      // The finally block clears the callsites even when the wrapped call throws, so a failed task
      // leaves no stale callsite behind.
      try {
         CallsiteLog.recordCallsite(this.callsite);
         return this.actualCallable.call();
      } finally {
         CallsiteLog.clearCallsites();
      }
   }

   public CallsiteTrackingCallable(Callable<V> actualCallable, Callsite callsite) {
      Preconditions6.checkNotNullParameter(actualCallable, "actualCallable");
      Preconditions6.checkNotNullParameter(callsite, "callsite");
      this.actualCallable = actualCallable;
      this.callsite = callsite;
   }
}
