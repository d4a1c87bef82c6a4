package app.lens;

public final class RemoveListenerTask4 implements Task {
   public final ActionEmitter owner;
   public final RunningStats listener;

   public RemoveListenerTask4(ActionEmitter owner, RunningStats listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.owner.source.subscribers.remove(this.listener);
   }
}
