/*
 * Wraps an observer so that no signals reach it after a terminal one. The AtomicReference holds
 * the current resource disposable; once DisposableHelper marks it disposed, onNext, complete and
 * tryOnError drop their signals. A null value or null error is replaced with a
 * NullPointerException, and errors that cannot be delivered go to ReactiveHooks.reportError.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable;
import app.lens.Disposable;
import app.lens.Observer3;
import app.lens.ReactiveHooks;
import app.lens.TypedStream;

public final class SafeObserver<T> extends AtomicReference<Disposable> implements TypedStream<T>, Disposable {
  public final Observer3<? super T> downstream;

  public SafeObserver(Observer3<? super T> observer) {
    this.downstream = observer;
  }

  public void setResource(Cancellable cancellable) {
    // Wraps the cancellable in a CancellableReference, so it is stored and disposed like any other
    // disposable.
    DisposableHelper.set(this, new CancellableReference(cancellable));
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose((AtomicReference) this);
  }

  @Override
  public boolean isDisposed() {
    return DisposableHelper.isDisposed((Disposable) get());
  }

  public void complete() {
    if (!isDisposed()) {
      try {
        this.downstream.onComplete();
      } finally {
        // The finally block disposes even when onComplete throws, so later signals are still
        // dropped.
        DisposableHelper.dispose((AtomicReference) this);
      }
    }
  }

  public boolean tryOnError(Throwable th) {
    if (th == null) {
      th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    }
    // Returns false instead of delivering, so callers such as onNext and onError can report the
    // error elsewhere.
    if (isDisposed()) {
      return false;
    }
    try {
      this.downstream.onError(th);
      return true;
    } finally {
      DisposableHelper.dispose((AtomicReference) this);
    }
  }

  @Override
  public void onNext(T t) {
    // A null item is treated as an error rather than passed downstream.
    if (t == null) {
      NullPointerException nullPointerException = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
      if (!tryOnError(nullPointerException)) {
        ReactiveHooks.reportError(nullPointerException);
      }
    } else if (!isDisposed()) {
      this.downstream.onNext(t);
    }
  }

  @Override
  public void onError(Throwable th) {
    if (!tryOnError(th)) {
      ReactiveHooks.reportError(th);
    }
  }

  @Override
  public String toString() {
    return String.format("%s{%s}", SafeObserver.class.getSimpleName(), super.toString());
  }
}
