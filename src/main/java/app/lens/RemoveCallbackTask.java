package app.lens;

public final class RemoveCallbackTask implements Task {
  public final ListenerOwner owner;
  public final RunningStats callback;

  public RemoveCallbackTask(ListenerOwner owner, RunningStats callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void run() {
    this.owner.listeners.entries.remove(this.callback);
  }
}
