package app.lens;

public final class RemoveFromCollectionTask implements Task {
   public final ResultEmitter owner;
   public final RunningStats item;

   public RemoveFromCollectionTask(ResultEmitter owner, RunningStats item) {
      super();
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void run() {
      this.owner.owner.entries.remove(this.item);
   }
}
