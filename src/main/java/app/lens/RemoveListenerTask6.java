package app.lens;

public final class RemoveListenerTask6 implements cb3 {

  public final ListenerOwner owner;
  public final RunningStats listener;

  public RemoveListenerTask6(ListenerOwner owner, RunningStats listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.owner.registry.listeners.remove(this.listener);
  }
}
