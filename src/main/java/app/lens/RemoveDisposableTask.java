package app.lens;

public final class RemoveDisposableTask implements Runnable {
   public final TrampolineScheduler owner;
   public final DelayedTask2 entry;

   public RemoveDisposableTask(TrampolineScheduler owner, DelayedTask2 entry) {
      this.owner = owner;
      this.entry = entry;
   }

   @Override
   public void run() {
      this.entry.cancelled = true;
      this.owner.queue.remove(this.entry);
   }
}
