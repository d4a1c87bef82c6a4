package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class ItemObservable<T> implements ThrowingConsumer<RunningStats> {
  public final DefaultFilterApplicator2 applicator;

  public ItemObservable(DefaultFilterApplicator2 applicator2) {
    applicator = applicator2;
  }

  @Override
  public final void subscribe(TypedStream<RunningStats> emitter) {
    Preconditions6.checkNotNull(emitter, "emitter");
    final RunningStats observer = new RunningStats();
    final ce8<RunningStats> observer2 = (ce8<RunningStats>) emitter;

    if (!observer2.o()) {
      z18.b(observer2, Disposables.fromAction(new ListenerRemover(this, observer)));
      applicator.listeners.add(observer);
    }
    if (!observer2.o()) {
      observer2.a(observer);
    }
  }
}
