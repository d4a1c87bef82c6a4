/*
 * Passes on only the items that predicate accepts, both when they are pushed and when they are
 * pulled through poll.
 */
package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class FilterSubscriber<T> extends BaseSubscriber<T, T> {
  public final Predicate<? super T> predicate;

  public FilterSubscriber(FilterPredicate<? super T> actual, Predicate<? super T> predicate) {
    super(actual);
    this.predicate = predicate;
  }

  @Override
  public int toIndex(int mode) {
    return this.requestFusion(mode);
  }

  @Override
  public void onItem(T t) {
    // A rejected or declined item still used up upstream demand, so one more is requested to keep
    // the amount downstream asked for.
    if (!this.tryOnItem(t)) {
      this.upstreamSubscription.request(1L);
    }

  }

  @Override
  public boolean tryOnItem(T t) {
    if (this.done) {
      return false;
    } else if (this.sourceMode != 0) {
      return this.downstream.tryOnItem(null);
    } else {
      boolean passes;
      try {
        passes = this.predicate.test(t);
      } catch (Throwable error) {
        // Returning true after failing stops onItem from requesting a replacement item.
        this.fail(error);
        return true;
      }
      return passes && this.downstream.tryOnItem(t);
    }
  }

  @Override
  public T poll() throws IOException, NoSuchAlgorithmException {
    ValueStream<T> upsrteam = this.queueSubscription;
    Predicate<? super T> predicate = this.predicate;

    while (true) {
      T t = upsrteam.poll();
      if (t == null) {
        return null;
      }

      if (predicate.test(t)) {
        return t;
      }

      // Mode 2 asks upstream for one replacement per rejected item.
      if (this.sourceMode == 2) {
        upsrteam.request(1L);
      }
    }
  }
}
