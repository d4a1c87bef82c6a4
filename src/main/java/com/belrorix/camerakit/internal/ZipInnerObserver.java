/*
 * Feeds one source of a zip into a shared ZipCoordinator2 at a fixed index. Each item is stored in
 * the coordinator's values slot and the coordinator's counter is decremented. The observer that
 * brings the counter to zero applies the zipper to the values array and emits the result. A
 * terminal signal resets the counter to 0, so only the first one cancels the other sources and is
 * forwarded downstream.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.ErrorGuard;
import app.lens.Observer;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;

public final class ZipInnerObserver<T> extends AtomicReference<Disposable> implements Observer<T> {
  public final ZipCoordinator2<T, ?> parent;
  public final int index;

  @Override
  public void onError(Throwable th) {
    ZipCoordinator2<T, ?> zipCoordinator = this.parent;
    int i = this.index;
    // getAndSet(0) returning more than 0 lets only the first terminal event through. A later error
    // goes to ReactiveHooks.reportError, and a later completion is dropped.
    if (zipCoordinator.getAndSet(0) > 0) {
      zipCoordinator.cancelExcept(i);
      zipCoordinator.downstream.onError(th);
    } else {
      ReactiveHooks.reportError(th);
    }
  }

  @Override
  public void onComplete() {
    ZipCoordinator2<T, ?> zipCoordinator = this.parent;
    int i = this.index;
    if (zipCoordinator.getAndSet(0) > 0) {
      zipCoordinator.cancelExcept(i);
      zipCoordinator.downstream.onComplete();
    }
  }

  @Override
  public void onNext2(T t) {
    Object obj;
    ZipCoordinator2 zipCoordinator = this.parent;
    int i = this.index;
    zipCoordinator.values[i] = t;
    // If the counter starts at the number of sources, e.g. 3, the third stored value brings it to
    // 0 and triggers the zipper.
    if (zipCoordinator.decrementAndGet() == 0) {
      try {
        // A null zipper result becomes an error through checkNotNull. A thrown error is sent
        // downstream once ErrorGuard.throwIfFatal has checked it, and nothing is emitted.
        obj = Preconditions.checkNotNull(zipCoordinator.zipper.apply(zipCoordinator.values), "The zipper returned a null value");
      } catch (Throwable th) {
        ErrorGuard.throwIfFatal(th);
        zipCoordinator.downstream.onError(th);
        return;
      }
      zipCoordinator.downstream.onNext2(obj);
    }
  }

  public ZipInnerObserver(ZipCoordinator2<T, ?> zipCoordinator, int i) {
    this.parent = zipCoordinator;
    this.index = i;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // Stores the upstream disposable through DisposableHelper.setOnce, so the coordinator can
    // later cancel this source.
    DisposableHelper.setOnce(this, disposable);
  }
}
