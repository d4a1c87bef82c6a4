/*
 * Base for subscriptions that emit the elements of an Iterator, either pushed through emitAll or
 * emitRequested, which subclasses supply, or pulled through poll when fusion is accepted. The
 * requested amount lives in this object's own counter, and clear or cancel stop further use of the
 * iterator.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

import app.lens.AtomicLongs;
import app.lens.Preconditions;

public abstract class IteratorSubscription<T>
  extends BaseQueueSubscription<T>
{
  public Iterator<? extends T> iterator;
  public volatile boolean cancelled;
  public boolean started;
  
  public IteratorSubscription(Iterator<? extends T> iterator)
  {
    this.iterator = iterator;
  }
  
  public abstract void emitAll();
  
  public abstract void emitRequested(long count);
  
  @Override
  public final int toIndex(int mode)
  {
    // Only the lowest bit of the requested mode is granted: a mode of 7 gives 1, a mode of 2 gives
    // 0.
    return mode & 0x1;
  }
  
  @Override
  public final void cancel()
  {
    // Only sets the flag; nothing here stops iteration, so it is up to the emit methods to check
    // it.
    cancelled = true;
  }
  
  @Override
  public final void clear()
  {
    // Dropping the iterator makes isEmpty report true and poll return null from then on.
    iterator = null;
  }
  
  @Override
  public final boolean isEmpty()
  {
    Iterator<? extends T> it = iterator;
    return (it == null) || (!it.hasNext());
  }
  
  @Override
  public final T poll()
  {
    Iterator<? extends T> it = iterator;
    if (it == null) {
      return null;
    }
    // The first poll calls next without checking hasNext, so on an empty iterator that call
    // throws; later polls return null once the iterator is exhausted.
    if (!started) {
      started = true;
    } else if (!it.hasNext()) {
      return null;
    }
    // A null element is rejected through checkNotNull with the given message instead of being
    // returned, since null here means the end of the data.
    return Preconditions.checkNotNull(iterator.next(), "Iterator.next() returned a null value");
  }
  
  @Override
  public final void update(long n)
  {
    // only the call that raises the requested amount from zero starts emitting
    if (SubscriptionHelper.validateRequest(n) && AtomicLongs.getAndAddCapped(this, n) == 0L)
    {
      // A request of Long.MAX_VALUE takes the unbounded path; any smaller amount goes through the
      // counted path.
      if (n == Long.MAX_VALUE)
      {
        emitAll();
      }
      else
      {
        emitRequested(n);
      }
    }
  }
}
