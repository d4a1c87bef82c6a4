/*
 * Observer for a single-value source that resumes with a fallback on error. The AtomicReference
 * holds the upstream disposable, which is set once in onSubscribe and is what dispose() and
 * isDisposed() act on. A success is passed straight to the downstream observer. An error is given
 * to resumeFunction to obtain a fallback SingleSource, which is then subscribed with a wrapper
 * around this observer and the downstream observer.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Exceptions;
import app.lens.Function;
import app.lens.Observer2;
import app.lens.Preconditions;
import app.lens.SingleSource;
import app.lens.SubscriberWrapper;

public final class SingleResumeNextObserver<T> extends AtomicReference<Disposable>
    implements Observer2<T>, Disposable {

  public final Observer2<? super T> downstream;

  public final Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;

  public SingleResumeNextObserver(
      Observer2<? super T> downstream,
      Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction) {
    this.downstream = downstream;
    this.resumeFunction = resumeFunction;
  }

  @Override
  public void onSubscribe(Disposable d) {
    // setOnce accepts only the first disposable, so the downstream observer receives onSubscribe
    // just once.
    if (DisposableHelper.setOnce(this, d)) {
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onSuccess(T value) {
    downstream.onSuccess(value);
  }

  @Override
  public void onError(Throwable e) {
    SingleSource<? extends T> source;
    try {
      // A null fallback is turned into an exception here, so it takes the same catch path as an
      // exception thrown by the function.
      source =
          Preconditions.checkNotNull(
              resumeFunction.apply(e), "The nextFunction returned a null SingleSource.");
    } catch (Throwable ex) {
      // Fatal errors are rethrown; any other failure is sent downstream combined with the original
      // error in a CompositeException, and no fallback is subscribed.
      Exceptions.throwIfFatal(ex);
      downstream.onError(new CompositeException(e, ex));
      return;
    }

    source.subscribe(new SubscriberWrapper<>(this, downstream));
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public boolean isDisposed() {
    // The check reads whatever disposable the reference holds at the moment of the call.
    return DisposableHelper.isDisposed(get());
  }
}
