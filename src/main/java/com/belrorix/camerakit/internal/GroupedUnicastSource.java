/*
 * Queues the items of one group from a GroupByObserver and hands them to a single subscriber.
 * Producers fill queue and set done and error; drain, run from subscribe and by outside callers,
 * pushes queued items downstream. This object's own AtomicInteger value counts pending drain
 * requests, so only one thread drains at a time. Cancelling removes the group from the parent's
 * groups map and disposes the parent's upstream once the parent counter drops to zero.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.ObservableSource2;
import app.lens.Observer3;
import app.lens.UnboundedQueue;

public final class GroupedUnicastSource<T, K> extends AtomicInteger implements Disposable, ObservableSource2<T> {

  public Throwable error;
  public final GroupByObserver<?, K, T> parent;
  public final UnboundedQueue<T> queue;
  public final K key;
  public volatile boolean done;
  public final boolean delayError;
  public final AtomicBoolean cancelled = new AtomicBoolean();
  public final AtomicBoolean subscribed = new AtomicBoolean();
  public final AtomicReference<Observer3<? super T>> downstream = new AtomicReference<>();

  public void drain() {
    // Only the caller that moves the counter up from 0 drains. Other callers just record a missed
    // request, which the active drainer picks up at the addAndGet below.
    if (getAndIncrement() != 0) {
      return;
    }
    UnboundedQueue<T> queue = this.queue;
    boolean z = this.delayError;
    AtomicReference<Observer3<? super T>> atomicReference = this.downstream;
    // The observer is null when drain runs before subscribe has stored it; items then stay queued
    // until a later pass.
    Observer3<? super T> observer = atomicReference.get();
    int i = 1;
    while (true) {
      if (observer != null) {
        while (true) {
          // done is read before polling, so an empty poll after done was seen means every item has
          // been delivered.
          boolean z2 = this.done;
          T poll = queue.poll();
          boolean z3 = poll == null;
          // set once a terminal state has been handled and draining must stop
          boolean z4 = false;
          if (this.cancelled.get()) {
            queue.clear();
            GroupByObserver<?, K, T> groupByObserver = this.parent;
            Object k = this.key;
            // A null key is stored in groups under NULL_KEY, so removal must use the same
            // substitute.
            if (k == null) {
              k = GroupByObserver.NULL_KEY;
            }
            groupByObserver.groups.remove(k);
            if (groupByObserver.decrementAndGet() == 0) {
              groupByObserver.upstream.dispose();
            }
            atomicReference.lazySet(null);
            z4 = true;
          } else if (z2) {
            // With delayError, an error waits until the queue is empty, so all queued items are
            // delivered before it.
            if (z) {
              if (z3) {
                Throwable th2 = this.error;
                atomicReference.lazySet(null);
                if (th2 == null) {
                  observer.onComplete();
                } else {
                  observer.onError(th2);
                }
                z4 = true;
              }
            } else {
              // Without delayError, an error is sent at once and any items still queued are
              // discarded.
              Throwable th = this.error;
              if (th == null) {
                if (z3) {
                  atomicReference.lazySet(null);
                  observer.onComplete();
                  z4 = true;
                }
              } else {
                queue.clear();
                atomicReference.lazySet(null);
                observer.onError(th);
                z4 = true;
              }
            }
          }
          if (z4) {
            return;
          }
          if (z3) {
            break;
          }
          observer.onNext(poll);
        }
      }
      // Subtracts the requests already handled. Example: entry leaves the counter at 1 and two
      // more drain calls raise it to 3; addAndGet(-1) gives 2 and loops, then addAndGet(-2) gives
      // 0 and returns.
      i = addAndGet(-i);
      if (i == 0) {
        return;
      }
      if (observer == null) {
        observer = atomicReference.get();
      }
    }
  }

  @Override
  public void dispose() {
    // Cleans up here only when no drain is running. Otherwise the running drain sees cancelled and
    // cleans up itself. Here the counter is left above zero, so later drain calls return at once.
    if (this.cancelled.compareAndSet(false, true) && getAndIncrement() == 0) {
      this.downstream.lazySet(null);
      GroupByObserver<?, K, T> groupByObserver = this.parent;
      K k = this.key;
      Object obj = k;
      if (k == null) {
        obj = GroupByObserver.NULL_KEY;
      }
      groupByObserver.groups.remove(obj);
      if (groupByObserver.decrementAndGet() == 0) {
        groupByObserver.upstream.dispose();
      }
    }
  }

  @Override
  public boolean isDisposed() {
    return this.cancelled.get();
  }

  @Override
  public void subscribe(Observer3<? super T> observer) {
    // Only the first subscriber is accepted; any later one gets an empty disposable and then an
    // IllegalStateException.
    if (this.subscribed.compareAndSet(false, true)) {
      observer.onSubscribe(this);
      this.downstream.lazySet(observer);
      // Checked again because dispose may have been called from inside onSubscribe.
      if (this.cancelled.get()) {
        this.downstream.lazySet(null);
      } else {
        drain();
      }
    } else {
      IllegalStateException illegalStateException = new IllegalStateException("Only one Observer allowed!");
      observer.onSubscribe(EmptyDisposable.INSTANCE);
      observer.onError(illegalStateException);
    }
  }

  /**
   * i is passed to the queue constructor, and z sets delayError, which decides whether errors wait
   * behind queued items.
   */
  public GroupedUnicastSource(int i, GroupByObserver<?, K, T> groupByObserver, K k, boolean z) {
    this.queue = new UnboundedQueue<>(i);
    this.parent = groupByObserver;
    this.key = k;
    this.delayError = z;
  }
}
