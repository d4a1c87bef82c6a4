package app.lens;

import java.util.Iterator;

public final class IteratorSubscription<T> extends QueueSubscriptionBase<T> {


  public final Observer3<? super T> actual;

  public final Iterator<? extends T> iterator;


  public IteratorSubscription(Observer3<? super T> actual, Iterator<? extends T> iterator) {
    this.actual = actual;
    this.iterator = iterator;
  }

  @Override
  public int requestFusion(int mode) {
    // Only synchronous fusion (mode 1) is supported
    if ((mode & 1) != 0) {
      fused = true;
      return 1;
    }
    return 0;
  }

  @Override
  public T poll() {
    if (done) {
      return null;
    }

    if (!started) {
      started = true;
    } else if (!iterator.hasNext()) {
      done = true;
      return null;
    }

    return ObjectChecks.requireNonNull(iterator.next(), "The iterator returned a null value");
  }

  @Override
  public boolean isEmpty() {
    return done;
  }

  @Override
  public void clear() {
    done = true;
  }

  @Override
  public void dispose() {
    cancelled = true;
  }

  @Override
  public boolean isDisposed() {
    return cancelled;
  }

  public volatile boolean cancelled;
  public boolean fused;

  public boolean done;
  public boolean started;
}
