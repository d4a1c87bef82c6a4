package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class PreviewObservable<T> implements ThrowingConsumer<RunningStats> {
  public final ListenerHolder holder;

  public PreviewObservable(ListenerHolder refreshManager) {
    holder = refreshManager;
  }

  @Override
  public final void subscribe(TypedStream<RunningStats> emitter) {
    Preconditions6.checkNotNull(emitter, "emitter");
    final RunningStats observer = new RunningStats();
    final ce8<RunningStats> observer2 = (ce8<RunningStats>) emitter;

    if (!observer2.o()) {
      z18.b(observer2, Disposables.fromAction(new RemoveListenerRunnable(this, observer)));
      holder.listeners.add(observer);
    }
    if (!observer2.o()) {
      observer2.a(observer);
    }
  }
}
