/*
 * Subscriber that hands each signal to supplied callbacks and keeps the upstream subscription in
 * the atomic reference it extends. onSubscribe stores it once; the CANCELLED marker means
 * terminated or disposed, and onError and onComplete store that marker before running their
 * callback.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Cancellable2;
import app.lens.Disposable;
import app.lens.Emitter;
import app.lens.Exceptions;
import app.lens.ReactiveHooks;
import app.lens.Task;
import app.lens.ValueConsumer2;

public final class LambdaSubscriber<T> extends AtomicReference<Cancellable2>
  implements Emitter<T>, Cancellable2, Disposable {
  public final ValueConsumer2<? super T> onNextConsumer;

  public final ValueConsumer2<? super Throwable> onErrorConsumer;

  public final Task onCompleteAction;

  public final ValueConsumer2<? super Cancellable2> onSubscribeConsumer;

  @Override public void dispose() {
    SubscriptionHelper.cancel(this);
  }

  public LambdaSubscriber(ValueConsumer2<? super T> onNext,
    ValueConsumer2<? super Throwable> onError,
    Task onComplete, ValueConsumer2<? super Cancellable2> onSubscribe) {
    this.onNextConsumer = onNext;
    this.onErrorConsumer = onError;
    this.onCompleteAction = onComplete;
    this.onSubscribeConsumer = onSubscribe;
  }

  /**
   * Needs onSubscribe to have stored the upstream; demand goes straight to it.
   */
  @Override public void update(long n) {
    get().update(n);
  }

  @Override public void onNext(T message) {
    // Items after cancellation or a terminal signal are dropped.
    if (!isDisposed()) {
      try {
        onNextConsumer.accept(message);
      } catch (Throwable error) {
        // Fatal errors are rethrown; others cancel upstream and end the stream through onError.
        Exceptions.throwIfFatal(error);
        get().cancel();
        onError(error);
      }
    }
  }

  @Override public void onError(Throwable error) {
    if (get() != SubscriptionHelper.CANCELLED) {
      // Marking before the callback means a signal sent from inside it sees CANCELLED.
      lazySet(SubscriptionHelper.CANCELLED);
      try {
        onErrorConsumer.accept(error);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        // The original error and the callback's failure are reported together.
        ReactiveHooks.reportError(new CompositeException(error, e));
      }
    } else {
      // An error after termination has no callback left, so it goes to the global hook.
      ReactiveHooks.reportError(error);
    }
  }

  @Override public void onSubscribe(Cancellable2 subscription) {
    // Only the first subscription is accepted; the consumer gets this subscriber to request or
    // cancel through.
    if (SubscriptionHelper.setOnce(this, subscription)) {
      try {
        onSubscribeConsumer.accept(this);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        subscription.cancel();
        onError(e);
      }
    }
  }

  @Override public void onComplete() {
    // A completion after termination or disposal is ignored.
    if (get() != SubscriptionHelper.CANCELLED) {
      lazySet(SubscriptionHelper.CANCELLED);
      try {
        onCompleteAction.run();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        ReactiveHooks.reportError(e);
      }
    }
  }

  @Override public void cancel() {
    SubscriptionHelper.cancel(this);
  }

  @Override public boolean isDisposed() {
    return get() == SubscriptionHelper.CANCELLED;
  }
}
