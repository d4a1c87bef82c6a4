package app.lens;

public final class RemoveTask2 implements Task {
  public final HttpResourceLoader owner;
  public final RequestFactory task;
  public final ValueHolder3 holder;

  public RemoveTask2(ValueHolder3 reactor2, HttpResourceLoader client2, ServiceBackedComponent serviceComponent, RequestFactory task2) {
    holder = reactor2;
    owner = client2;
    task = task2;
  }

  @Override
  public final void run() {
    boolean z = ((ConsumerSubscriber[]) holder.subscribers.get()).length != 0;
    if (!z) {
      owner.activeRequests.remove(task);
    }
  }
}
