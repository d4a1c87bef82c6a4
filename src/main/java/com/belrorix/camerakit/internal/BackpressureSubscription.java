/*
 * Tracks the demand of one subscriber of a multicast source in this object's own atomic long value
 * and asks the source to drain whenever demand grows. Cancelling stores Long.MIN_VALUE and
 * detaches the subscriber from the source.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

import app.lens.Cancellable2;
import app.lens.MulticastSource;
import app.lens.ResultObserver;

public final class BackpressureSubscription<T> extends AtomicLong implements Cancellable2 {
  public final ResultObserver<? super T> downstream;
  public final MulticastSource<T> source;
  public long requested;

  public BackpressureSubscription(ResultObserver<? super T> resultObserver, MulticastSource<T> multicastSource) {
    this.downstream = resultObserver;
    this.source = multicastSource;
  }

  @Override
  public void update(long j) {
    long j2;
    long j3;
    if (SubscriptionHelper.validate(j)) {
      do {
        j2 = get();
        // Long.MIN_VALUE marks a cancelled subscription
        if (j2 == Long.MIN_VALUE) {
          return;
        }
        // Long.MAX_VALUE already means unbounded demand, so a further request changes nothing and
        // needs no drain.
        if (j2 == Long.MAX_VALUE) {
          return;
        }
        j3 = j2 + j;
      } while (!compareAndSet(j2, j3 >= 0 ? j3 : Long.MAX_VALUE));
      this.source.drain();
    }
  }

  @Override
  public void cancel() {
    // getAndSet lets only the first cancel call remove this subscriber from the source.
    if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
      this.source.remove(this);
    }
  }
}
