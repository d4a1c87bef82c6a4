package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Cancellable2;
import app.lens.Emitter;
import app.lens.FusableQueue;
import app.lens.Mapper2;
import app.lens.ResultCallback4;
import app.lens.Subscribable;
import app.lens.ThrowingQueue;
import app.lens.ValueStream;

/**
 * Base for an operator that queues upstream items, maps each to an inner source through mapper and
 * receives inner results through the shared ConcatInnerSubscriber, leaving draining and downstream
 * handling to subclasses. onSubscribe chooses the queue: the upstream's own queue when it accepts
 * fusion, or else a new bounded queue of prefetch size. start always runs once the queue is set up
 * and before the first request or drain.
 */
public abstract class PrefetchingFlatMapSubscriber<T, R>
  extends AtomicInteger
  implements Emitter<T>, ResultCallback4<R>, Cancellable2
{
  public final int limit;
  public final ConcatInnerSubscriber<R> inner;
  public final Mapper2<? super T, ? extends Subscribable<? extends R>> mapper;
  public Cancellable2 upstream;
  public final int prefetch;
  public ThrowingQueue<T> queue;
  public volatile boolean done;
  public final AtomicThrowable errors;
  public int fusionMode;
  public int consumed;
  public volatile boolean active;
  public volatile boolean aborted;
  
  public PrefetchingFlatMapSubscriber(Mapper2<? super T, ? extends Subscribable<? extends R>> mapper, int prefetch)
  {
    this.mapper = mapper;
    this.prefetch = prefetch;
    // Three quarters of prefetch, rounded up: a prefetch of 32 gives 32 - 8 = 24, and a prefetch
    // of 5 gives 5 - 1 = 4.
    limit = (prefetch - (prefetch >> 2));
    inner = new ConcatInnerSubscriber<>(this);
    errors = new AtomicThrowable();
  }
  
  @Override
  public abstract void onError(Throwable val);
  
  public abstract void drain();
  
  public abstract void start();
  
  @Override
  public abstract void update(long n);
  
  @Override
  public abstract void innerNext(R value);
  
  @Override
  public abstract void innerError(Throwable error);
  
  @Override
  public abstract void cancel();
  
  @Override
  public final void onNext(T t)
  {
    // In fusion mode 2 the item already sits in the upstream queue, so onNext only triggers drain;
    // otherwise a failed offer means upstream sent more items than were requested.
    if ((fusionMode != 2) && (!queue.offer(t)))
    {
      upstream.cancel();
      onError(new IllegalStateException("Queue full?!"));
    }
    else
    {
      drain();
    }
  }
  
  @Override
  public final void onComplete()
  {
    done = true;
    drain();
  }
  
  @Override
  public final void onSubscribe(Cancellable2 s)
  {
    if (SubscriptionHelper.validate(upstream, s))
    {
      upstream = s;
      if ((s instanceof ValueStream))
      {
        FusableQueue qs = (ValueStream)s;
        int m = qs.toIndex(7);
        // Mode 1 means the upstream queue already holds all items: done is set at once and nothing
        // is requested, so drain ends once the queue is empty.
        if (m == 1)
        {
          fusionMode = m;
          queue = qs;
          done = true;
          start();
          drain();
          return;
        }
        // Mode 2 means upstream fills its own queue and calls onNext as a signal, so prefetch
        // items are still requested.
        if (m == 2)
        {
          fusionMode = m;
          queue = qs;
          start();
          s.update(prefetch);
          return;
        }
      }
      // Without fusion, a bounded queue of prefetch capacity matches the size of the first
      // request.
      queue = new BoundedArrayQueue<>(prefetch);
      start();
      s.update(prefetch);
    }
  }
}
