package app.lens;

public final class RemoveListenerAction2 implements Task {
   public final EmitterSubscriber2 owner;
   public final RunningStats listener;

   public RemoveListenerAction2(EmitterSubscriber2 owner, RunningStats listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.owner.parent.subscriptions.remove(this.listener);
   }
}
