package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import lens.ErrorCollector;
import lens.FusedQueue;
import lens.LinkedArrayQueue;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.SignalSource;
import app.lens.ThrowingQueue;

/**
 * Values are accepted only while index equals the parent's currentIndex, so signals from a
 * replaced inner source are ignored.
 */
public final
class FlatMapInnerObserver<T, R> extends AtomicReference<Disposable>
  implements Observer3<R> {

  public final FlatMapParentObserver<T, R> parent;

  // immutable
  public final long index;

  // immutable
  public final int prefetch;

  // queue of inner values
  public volatile ThrowingQueue<R> queue;

  // flag indicating the current inner observable has terminated
  public volatile boolean done;


  /**
   * Constructs an observer with the given prefetch.
   * @param parent the parent observer
   * @param index the index of this inner observer in the parent
   * @param prefetch the prefetch amount
   */
  public FlatMapInnerObserver(FlatMapParentObserver<T, R> parent, long index, int prefetch) {
    this.parent = parent;
    this.index = index;
    this.prefetch = prefetch;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onSubscribe(Disposable d) {
    if (DisposableUtils.setOnce(this, d)) {
      if (d instanceof SignalSource) {
        FusedQueue fusable = (SignalSource) d;

        // Mode 1 means the source is itself the queue and already complete, so done is set and the
        // parent drains at once. Mode 2 means later onNext calls only signal that the source's
        // queue has data.
        int m = fusable.requestFusion(7);

        if (m == 1) {
          queue = fusable;
          done = true;
          parent.drain();
          return;
        }
        if (m == 2) {
          queue = fusable;
          return;
        }
      }

      // Without fusion, values are buffered in a private queue sized by prefetch.
      queue = new LinkedArrayQueue<R>(prefetch);
    }
  }

  @Override
  public void onNext(R t) {
    // Values from an inner observer that is no longer the current one are ignored.
    if (index == parent.currentIndex) {
      // A null value only triggers a drain; nothing is enqueued.
      if (t != null) {
        queue.offer(t);
      }
      parent.drain();
    }
  }

  @Override
  public void onError(Throwable t) {
    FlatMapParentObserver<T, R> p = parent;
    // Errors from a stale inner, or ones the collector refuses, go to the global hook instead of
    // being lost.
    if (index == p.currentIndex && ErrorCollector.addError(p.errors, t)) {
      // Without delayErrors the parent stops accepting upstream values and terminates on its next
      // drain.
      if (!p.delayErrors) {
        p.upstream.dispose();
        p.done = true;
      }
      done = true;
      p.drain();
    } else {
      ReactiveHooks.reportError(t);
    }
  }

  @Override
  public void onComplete() {
    if (index == parent.currentIndex) {
      done = true;
      parent.drain();
    }
  }
}
