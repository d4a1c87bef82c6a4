/*
 * Passes on only the item at a zero-based position, or a default value, an error or an empty
 * completion when the source ends before that position. It requests every upstream item, counts
 * them in seen, and cancels upstream as soon as the wanted one arrives.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.ReactiveHooks;
import app.lens.ResultObserver;

public final class ElementAtSubscriber<T>
  extends ScalarResultSubscription<T>
  implements Emitter<T>
{
  public final T defaultValue;
  public final boolean throwIfMissing;
  public final long index;
  public Cancellable2 upstream;
  public long seen;
  public boolean done;
  
  public ElementAtSubscriber(ResultObserver<? super T> actual, long index, T defaultValue, boolean throwIfMissing)
  {
    super(actual);
    this.index = index;
    this.defaultValue = defaultValue;
    this.throwIfMissing = throwIfMissing;
  }
  
  @Override
  public void onNext(T t)
  {
    if (done) {
      return;
    }
    long c = seen;
    // With index 2 and items a, b, c, seen moves 0 to 1 to 2 and c is emitted.
    if (c == index)
    {
      done = true;
      upstream.cancel();
      complete(t);
    }
    else
    {
      seen = (c + 1L);
    }
  }
  
  @Override
  public void onError(Throwable t)
  {
    // After a terminal event the error cannot go downstream, so it goes to the global hook
    // instead.
    if (done)
    {
      ReactiveHooks.reportError(t);
    }
    else
    {
      done = true;
      downstream.onError(t);
    }
  }
  
  @Override
  public void onComplete()
  {
    if (done) {
      return;
    }
    done = true;
    T def = defaultValue;
    // A null defaultValue means there is no fallback: throwIfMissing chooses between
    // NoSuchElementException and an empty completion.
    if (def == null)
    {
      if (throwIfMissing) {
        downstream.onError(new NoSuchElementException());
      } else {
        downstream.onComplete();
      }
    }
    else {
      complete(def);
    }
  }
  
  @Override
  public void onSubscribe(Cancellable2 s)
  {
    if (SubscriptionHelper.validate(upstream, s))
    {
      upstream = s;
      downstream.onSubscribe(this);
      // An unbounded request is made because every item before the index must arrive to be
      // counted.
      s.update(Long.MAX_VALUE);
    }
  }
  
  @Override
  public void cancel()
  {
    super.cancel();
    upstream.cancel();
  }
}
