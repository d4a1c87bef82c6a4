/*
 * Shares one subscription to source among many emitters and replays queued items to later ones.
 * The first emitter subscribes upstream with a queue bounded by scheduler.maxSize and a completion
 * flag, then stores the subscription and queue as a pair in replayCache. Later emitters get each
 * queued item before live events. Every emitter gets a disposable that runs
 * RemoveSubscriptionAction for it. subscribers and replayCache come in through the constructor, so
 * every holder of those objects sees the same state.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.z18;

import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayingSource<T> implements ThrowingConsumer<StreamEvent<T>> {
  public final ReplayingTransformer scheduler;
  public final CopyOnWriteArrayList subscribers;
  public final AtomicReference replayCache;
  public final Observable2 source;

  @Override
  public final void subscribe(TypedStream<StreamEvent<T>> emitter) {
    Preconditions6.checkParameterNotNull(emitter, "emitter");
    boolean isFirst;
    // The add and the size check share one lock, so only one caller sees size 1 and starts the
    // upstream subscription.
    synchronized (subscribers) {
      subscribers.add(emitter);
      isFirst = subscribers.size() == 1;
    }
    if (isFirst) {
      AtomicBoolean isCompleted = new AtomicBoolean(false);
      // The bound comes from scheduler.maxSize.
      LinkedBlockingQueue replayQueue =
          new LinkedBlockingQueue<>(scheduler.maxSize);
      AtomicReference atomicReference = replayCache;
      Observable2 observable = source;
      // On disposal of the upstream, this task sets isCompleted.
      SetFlagTask onDispose = new SetFlagTask(isCompleted);
      observable.getClass();
      Disposable disposable = new DisposingObservable<>(observable, onDispose)
        .subscribe(
              new QueueingConsumer<>(this, replayQueue, isCompleted),
              new ErrorDispatcher<>(this),
              new ObserverListNotifier(this),
              Functions.NOOP_CONSUMER
      );

      // The pair holds the subscription and the queue, which later emitters replay from.
      atomicReference.set(new wq8<>(disposable, replayQueue));
    } else {
      wq8 pair = (wq8) replayCache.get();
      // Replay is skipped when no pair has been stored yet.
      if (pair != null) {
        // Iteration over a LinkedBlockingQueue is weakly consistent, so items queued during the
        // replay may or may not be included.
        for (Object o : (Queue) pair.m) {
          ((ce8) emitter).a(o);
        }
      }
    }

    // Disposing this handle runs RemoveSubscriptionAction for this emitter.
    Disposable subscription = Disposables.fromAction(new RemoveSubscriptionAction(this, emitter));
    z18.b((ce8) emitter, subscription);
  }

  public ReplayingSource(ReplayingTransformer rxjavaScheduler, CopyOnWriteArrayList subscribers, AtomicReference replayCache, Observable2 source) {
    this.scheduler = rxjavaScheduler;
    this.subscribers = subscribers;
    this.replayCache = replayCache;
    this.source = source;
  }
}
