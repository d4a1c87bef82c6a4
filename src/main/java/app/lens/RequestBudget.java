package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestBudget {
   public static final RequestBudget UNLIMITED = new RequestBudget(new TracerBase[0]);
   public final TracerBase[] subscribers;
   public final AtomicBoolean exhausted = new AtomicBoolean(false);

   public RequestBudget(TracerBase[] subscribers) {
      this.subscribers = subscribers;
   }

   public void onRequestBudget(long amount) {
      TracerBase[] subscribers = this.subscribers;

      for (TracerBase subscriber : subscribers) {
         subscriber.getClass();
      }

   }

   public void distributeRequests(long budget) {
      TracerBase[] subscribers = this.subscribers;
      int subscriberCount = subscribers.length;

      for(int j = 0; j < subscriberCount; ++j) {
         BufferSubscriber.Inner subscriber = (BufferSubscriber.Inner)subscribers[j];
         if (subscriber.outer.terminal.failure == null) {
            Runnable onError = null;
            Object lock = subscriber.outer.lock;
            synchronized(lock) {
               if (subscriber.outer.terminal.failure == null && !subscriber.state.committed) {
                  subscriber.requested += budget;
                  long produced = subscriber.outer.produced;
                  if (subscriber.requested > produced) {
                     if (subscriber.requested > subscriber.outer.maxAmount) {
                        subscriber.state.finished = true;
                     } else {
                        long pendingCount = subscriber.outer.pending.count.addAndGet(subscriber.requested - produced);
                        subscriber.outer.produced = subscriber.requested;
                        if (pendingCount > subscriber.outer.limit) {
                           subscriber.state.finished = true;
                        }
                     }

                     if (subscriber.state.finished) {
                        onError = subscriber.outer.createDrain(subscriber.state);
                     }
                  }
               }
            }

            if (onError != null) {
               ((CleanupTask)onError).run();
            }
         }
      }

   }
}
