/*
 * Subscription handle joining one downstream observer to a PublishSubject3. dispose() sets a
 * volatile flag and asks the subject to remove this handle, and isDisposed() reads that flag.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.Observer3;
import app.lens.PublishSubject3;

public final class ObservableSubscriptionTask<T> extends AtomicInteger implements Disposable {

  public final Observer3<? super T> downstream;

  public final PublishSubject3<T> source;

  public Object value;

  public volatile boolean disposed;

  public ObservableSubscriptionTask(Observer3<? super T> downstream, PublishSubject3<T> parent) {
    this.downstream = downstream;
    this.source = parent;
  }

  @Override
  public void dispose() {
    // After the first call the flag is already true, so later calls skip removal; the flag is set
    // before removal, so isDisposed() reports true while removal is still under way.
    if (!disposed) {
      disposed = true;

      source.remove(this);
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }
}
