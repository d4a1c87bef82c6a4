/*
 * Tracks the outstanding request count of one inner subscriber in its own AtomicLong value, where
 * Long.MIN_VALUE marks it cancelled. Each change is reported to the parent, if one is attached, by
 * calling drain.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.ResultObserver;

public final class CountingSubscriber<T>
  extends AtomicLong
  implements Cancellable2
{
  public final ResultObserver<? super T> subscriber;
  public volatile InnerSubscriberParent<T> parent;
  public long emitted;
  
  public CountingSubscriber(ResultObserver<? super T> subscriber)
  {
    this.subscriber = subscriber;
  }
  
  @Override
  public void update(long n)
  {
    if (SubscriptionHelper.validateRequest(n))
    {
      // Capped addition keeps the count from overflowing; a request made before parent is set only
      // adds to the count.
      AtomicLongs.getAndAddCappedSigned(this, n);
      InnerSubscriberParent<T> p = parent;
      if (p != null) {
        p.drain();
      }
    }
  }
  
  @Override
  public void cancel()
  {
    // The cheap get check avoids a write when already cancelled, and getAndSet ensures only one
    // caller removes this subscriber from the parent.
    if ((get() != Long.MIN_VALUE) && (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE))
    {
      InnerSubscriberParent<T> p = parent;
      if (p != null)
      {
        p.remove(this);
        p.drain();
      }
    }
  }
}
