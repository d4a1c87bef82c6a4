package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import lens.Function;
import app.lens.Observer2;
import app.lens.ReactiveHooks;

/**
 * Coordinates the upstream subscribers and the downstream subscriber and
 * holds the observed items in an array until all of them are received.
 */
public final class ZipCoordinator<T, R> extends AtomicInteger implements Disposable {

  public final Observer2<? super R> downstream;

  public final Function<? super Object[], ? extends R> combiner;

  public final ZipInnerObserver<T>[] subscribers;

  @SuppressWarnings("unchecked")
  public ZipCoordinator(Observer2<? super R> d, int size,
    Function<? super Object[], ? extends R> combiner) {
    // The counter starts at the number of sources. The first termination swaps it to zero, and
    // every later one sees zero and does nothing.
    super(size);
    this.downstream = d;
    this.combiner = combiner;
    ZipInnerObserver<T>[] s = new ZipInnerObserver[size];
    for (int i = 0; i < size; i++) {
      s[i] = new ZipInnerObserver<>(this, i);
    }
    this.subscribers = s;
    // One slot per source, indexed like subscribers.
    this.values = new Object[size];
  }

  public final Object[] values;

  public void innerError(Throwable ex, int index) {
    // Only the first terminal event reaches downstream. Later errors go to the global hook because
    // downstream has already finished.
    if (getAndSet(0) > 0) {
      ZipInnerObserver<T>[] s = this.subscribers;
      int n = s.length;

      // indices start at 0, stop at index
      for (int i = 0; i < index; i++) {
        DisposableUtils.dispose(s[i]);
      }
      // indices start after index, stop at n
      for (int i = index + 1; i < n; i++) {
        DisposableUtils.dispose(s[i]);
      }

      downstream.onError(ex);
    } else {
      ReactiveHooks.reportError(ex);
    }
  }

  @Override
  public boolean isDisposed() {
    return get() <= 0;
  }

  @Override
  public void dispose() {
    if (getAndSet(0) > 0) {
      for (ZipInnerObserver<T> s : subscribers) {
        DisposableUtils.dispose(s);
      }
    }
  }
}
