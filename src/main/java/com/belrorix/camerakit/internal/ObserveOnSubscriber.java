/*
 * Moves upstream signals onto a scheduler worker. onNext, onError and onComplete record the value
 * or terminal state and call schedule. schedule uses the inherited atomic counter as a
 * work-in-progress count, so only the first caller submits run to the worker and later callers
 * just raise the count. run loops until it has handled every missed request. onSubscribe must run
 * before the other signals because it sets the queue, which is either new or taken from a fusable
 * upstream.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import app.lens.AbstractScheduler;
import app.lens.Disposable;
import app.lens.Exceptions;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.SignalSource;
import app.lens.SpscQueue;
import app.lens.ThrowingQueue;

public final class ObserveOnSubscriber<T> extends BasicFuseableObserver<T> implements Observer3<T>, Runnable {
  public final Observer3<? super T> downstream;
  public final AbstractScheduler worker;
  public final boolean delayError;
  public final int bufferSize;

  /**
   * Set in onSubscribe to either a new SpscQueue or the upstream itself when the upstream supports
   * fusion.
   */
  public ThrowingQueue<T> queue;

  public Disposable upstream;

  public Throwable error;

  public volatile boolean done;

  public volatile boolean cancelled;

  /**
   * Fusion mode agreed with upstream: 0 for none, 1 for synchronous (all values can be polled and
   * the source is already done), 2 for asynchronous (upstream fills its own queue and onNext only
   * signals).
   */
  public int sourceMode;

  /**
   * True when downstream fused with this operator, so run only wakes downstream and downstream
   * polls the queue itself.
   */
  public boolean outputFused;

  public ObserveOnSubscriber(Observer3<? super T> actual, AbstractScheduler worker, boolean delayError, int bufferSize) {
    this.downstream = actual;
    this.worker = worker;
    this.delayError = delayError;
    this.bufferSize = bufferSize;
  }

  @Override
  public int requestFusion(int mode) {
    // Only asynchronous fusion (bit 2) is granted; any other request gets 0.
    if ((mode & 2) != 0) {
      outputFused = true;
      return 2;
    }
    return 0;
  }

  @Override
  public void onNext(T t) {
    if (done) {
      return;
    }
    // In asynchronous mode the value is already in the upstream queue, so only a drain is
    // scheduled.
    if (sourceMode != 2) {
      queue.offer(t);
    }
    schedule();
  }

  @Override
  public void onError(Throwable e) {
    // An error that arrives after termination goes to the global error hook instead of downstream.
    if (done) {
      ReactiveHooks.reportError(e);
      return;
    }
    error = e;
    done = true;
    schedule();
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    done = true;
    schedule();
  }

  @Override
  public void cancel() {
    if (!cancelled) {
      cancelled = true;
      upstream.cancel();
      worker.dispose();

      // The queue is cleared here only if no drain is running; otherwise the running drain sees
      // cancelled and stops.
      if (getAndIncrement() == 0) {
        queue.clear();
      }
    }
  }

  public void schedule() {
    // A move from 0 to 1 means no drain is in flight, so run is scheduled. For example, three
    // quick onNext calls give one schedule and a count of 3.
    if (getAndIncrement() == 0) {
      worker.schedule2(this);
    }
  }

  @Override
  public void run() {
    // With fused output, downstream pulls values through poll. Each pass sends onNext(null) as a
    // wake-up, and only terminal signals are delivered here.
    if (outputFused) {
      int missed = 1;

      for (; ; ) {
        if (cancelled) {
          return;
        }

        // done is read before error, and onError writes error before the volatile done, so a done
        // seen here has its error visible.
        boolean d = done;

        Throwable e = error;

        if (!delayError && d && e != null) {
          cancelled = true;
          downstream.onError(error);
          worker.dispose();
          return;
        }

        downstream.onNext(null);

        if (d) {
          cancelled = true;
          e = error;
          if (e != null) {
            downstream.onError(e);
          } else {
            downstream.onComplete();
          }
          worker.dispose();
          return;
        }

        // Subtracts the passes already handled; a nonzero result means more signals arrived in the
        // meantime, so the loop runs again.
        missed = addAndGet(-missed);
        if (missed == 0) {
          return;
        }
      }
    } else {
      int missed = 1;

      final ThrowingQueue<T> q = queue;
      final Observer3<? super T> a = downstream;

      for (; ; ) {

        if (checkTerminated(done, q.isEmpty(), a)) {
          return;
        }

        for (; ; ) {
          // done is read before polling, so an empty poll after done means no values were left
          // behind.
          boolean d = done;
          T v;

          boolean empty;
          try {
            v = q.poll();

            empty = v == null;
          } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            cancelled = true;
            upstream.cancel();
            q.clear();
            a.onError(ex);
            worker.dispose();
            return;
          }

          if (checkTerminated(d, empty, a)) {
            return;
          }

          if (empty) {
            break;
          }

          a.onNext(v);
        }

        missed = addAndGet(-missed);
        if (missed == 0) {
          return;
        }
      }
    }
  }

  /**
   * Returns true once downstream has received a terminal signal or the operator is cancelled.
   */
  public boolean checkTerminated(boolean d, boolean empty, Observer3<? super T> a) {
    if (cancelled) {
      queue.clear();
      return true;
    }
    if (d) {
      Throwable e = error;
      // With delayError, an error waits until every queued value is delivered. Without it, an
      // error drops the queued values and is sent at once.
      if (delayError) {
        if (empty) {
          cancelled = true;
          if (e != null) {
            a.onError(e);
          } else {
            a.onComplete();
          }
          worker.dispose();
          return true;
        }
      } else {
        if (e != null) {
          cancelled = true;
          queue.clear();
          a.onError(e);
          worker.dispose();
          return true;
        } else if (empty) {
          cancelled = true;
          a.onComplete();
          worker.dispose();
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public T poll() throws IOException, NoSuchAlgorithmException {
    return queue.poll();
  }

  @Override
  public boolean isEmpty() {
    return queue.isEmpty();
  }

  @Override
  public void clear() {
    queue.clear();
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (DisposableHelper.setOnce(upstream, d)) {
      upstream = d;
      if (d instanceof SignalSource) {
        @SuppressWarnings("unchecked") SignalSource<T> qd = (SignalSource<T>) d;

        // Asks the upstream for fusion with toIndex(7). Modes 1 and 2 are taken as they are; any
        // other answer falls back to a private queue.
        int m = qd.toIndex(7);
        if (m == 1) {
          sourceMode = m;
          queue = qd;
          // A synchronous source already holds all its values, so done is set and a drain is
          // scheduled right away.
          done = true;

          downstream.onSubscribe(this);

          schedule();
          return;
        }
        if (m == 2) {
          sourceMode = m;
          queue = qd;

          downstream.onSubscribe(this);

          return;
        }
      }

      // Unfused: values from onNext are buffered in a single-producer single-consumer queue sized
      // by bufferSize.
      queue = new SpscQueue<>(bufferSize);

      downstream.onSubscribe(this);
    }
  }
}
