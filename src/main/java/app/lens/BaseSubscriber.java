package app.lens;

import com.belrorix.camerakit.internal.bo8;

public abstract class BaseSubscriber<T, R> implements FilterPredicate<T>, ValueStream<R> {
  public final FilterPredicate<? super R> downstream;

  public Cancellable2 upstreamSubscription;

  public ValueStream<T> queueSubscription;

  public boolean done;

  public int sourceMode;

  public BaseSubscriber(FilterPredicate<? super R> actual) {
    this.downstream = actual;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onSubscribe(Cancellable2 subscription) {
    if (bo8.a(this.upstreamSubscription, subscription)) {
      this.upstreamSubscription = subscription;
      if (subscription instanceof ValueStream) {
        this.queueSubscription = (ValueStream<T>) subscription;
      }

      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    done = true;
    downstream.onComplete();
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      ReactiveHooks.reportError(t);
      return;
    }
    done = true;
    downstream.onError(t);
  }

  public final void fail(Throwable t) {
    Exceptions.a(t);
    upstreamSubscription.cancel();
    onError(t);
  }

  // Passes the fusion request upstream unless flag 4 is set; remembers the granted mode.
  public final int fuseUpstream(int mode) {
    ValueStream<T> qs = queueSubscription;
    if (qs != null && (mode & 4) == 0) {
      int m = qs.requestFusion(mode);
      if (m != 0) {
        sourceMode = m;
      }
      return m;
    }
    return 0;
  }

  @Override
  public final boolean offer(R value) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public void request(long n) {
    upstreamSubscription.request(n);
  }

  @Override
  public void cancel() {
    upstreamSubscription.cancel();
  }

  @Override
  public void clear() {
    queueSubscription.clear();
  }

  @Override
  public boolean isEmpty() {
    return queueSubscription.isEmpty();
  }
}
