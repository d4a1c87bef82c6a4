/*
 * Maps each upstream value to an inner source and keeps only the latest one: each new value
 * disposes the current inner observer before subscribing a new one. inner holds null (no inner),
 * an active observer, or INNER_DISPOSED once the operator is shutting down. Inner results and
 * terminal events all go through drain. drain uses the inherited counter as a work-in-progress
 * count so only one thread emits, and completes only when upstream is done and inner is null.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.ExceptionHelper;
import app.lens.Exceptions;
import app.lens.Function;
import app.lens.Observer3;
import app.lens.Preconditions;
import app.lens.ReactiveHooks;
import app.lens.SourceObservable5;
import app.lens.TypedMarker;

public final class SwitchMapMaybeSubscriber<T, R> extends AtomicInteger implements Observer3<T>, Disposable {
  /**
   * Sentinel stored in inner after cancellation, an eager error or a mapper failure; once it is
   * set, onNext installs no new inner observer.
   */
  public static final SwitchMapInnerObserver<Object> INNER_DISPOSED =
      new SwitchMapInnerObserver<Object>(null);

  /** The downstream observer. */
  public final Observer3<? super R> downstream;
  /** The function called for each source value to get a MaybeSource for it. */
  public final Function<? super T, ? extends TypedMarker<? extends R>> mapper;
  /** If false, an error disposes the current inner observer and is emitted right away. */
  public final boolean delayErrors;
  /** The atomic-updated error aggregate. */
  public final AtomicThrowable errors;
  /** The current active inner observer. */
  public final AtomicReference<SwitchMapInnerObserver<R>> inner;
  /** The upstream. */
  public Disposable upstream;

  public volatile boolean done;

  public volatile boolean cancelled;

  public SwitchMapMaybeSubscriber(
      Observer3<? super R> observer,
      Function<? super T, ? extends TypedMarker<? extends R>> mapper,
      boolean delayError) {
    this.downstream = observer;
    this.mapper = mapper;
    this.delayErrors = delayError;
    this.errors = new AtomicThrowable();
    this.inner = new AtomicReference<>();
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (DisposableHelper.setOnce(this.upstream, d)) {
      this.upstream = d;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(T value) {
    // The previous inner is disposed first, so only the newest value's source can still produce a
    // result.
    SwitchMapInnerObserver<R> current = inner.get();
    if (current != null) {
      DisposableHelper.dispose(current);
    }

    TypedMarker<? extends R> source;
    try {
      source = Preconditions.checkNotNull(mapper.apply(value), "The mapper returned a null MaybeSource");
    } catch (Throwable ex) {
      Exceptions.throwIfFatal(ex);
      upstream.cancel();
      inner.getAndSet(INNER_DISPOSED);
      onError(ex);
      return;
    }

    SwitchMapInnerObserver<R> observer = new SwitchMapInnerObserver<>(this);
    // This CAS loop lets a concurrent disposeInner that installs INNER_DISPOSED win, so the new
    // source is then never subscribed.
    for (; ; ) {
      current = inner.get();
      if (current == INNER_DISPOSED) {
        break;
      }
      if (inner.compareAndSet(current, observer)) {
        ((SourceObservable5<R>) source).subscribe(observer);
        break;
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    // If the error cannot be added to errors, it goes to ReactiveHooks.reportError instead of
    // downstream.
    if (ExceptionHelper.addThrowable(errors, e)) {

      // Without delayErrors the inner is dropped at once; with them, the current inner may still
      // deliver before the aggregated error.
      if (!delayErrors) {
        disposeInner();
      }
      done = true;

      drain();
    } else {
      ReactiveHooks.reportError(e);
    }
  }

  @Override
  public void cancel() {
    cancelled = true;
    upstream.cancel();
    // disposeInner installs INNER_DISPOSED, so an onNext racing with cancel cannot subscribe a new
    // inner.
    disposeInner();
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public void onComplete() {
    done = true;
    drain();
  }

  public void disposeInner() {
    @SuppressWarnings("unchecked")
    SwitchMapInnerObserver<R> current =
        (SwitchMapInnerObserver<R>) inner.getAndSet((SwitchMapInnerObserver) INNER_DISPOSED);
    // Skips null and the sentinel, so the sentinel itself is never disposed.
    if (current != null && current != INNER_DISPOSED) {
      DisposableHelper.dispose(current);
    }
  }

  public void drain() {
    // Only the caller that raises the counter from 0 drains; other callers only mark missed work.
    if (getAndIncrement() != 0) {
      return;
    }

    Observer3<? super R> observer = downstream;
    AtomicThrowable errors = this.errors;
    AtomicReference<SwitchMapInnerObserver<R>> inner = this.inner;
    int missed = 1;

    for (; ; ) {
      if (cancelled) {
        return;
      }

      // In eager mode, a recorded error ends the stream at once, even when an inner is still
      // pending.
      if (errors.get() != null && !delayErrors) {
        observer.onError(errors.terminate());
        return;
      }

      boolean d = done;
      SwitchMapInnerObserver<R> current = inner.get();
      boolean empty = current == null;

      // Ends when upstream is done and inner is null; a recorded error (delayErrors mode) is sent
      // instead of completion.
      if (d && empty) {
        Throwable ex = errors.terminate();
        if (ex != null) {
          observer.onError(ex);
        } else {
          observer.onComplete();
        }
        return;
      }

      // There is nothing to emit yet, because either no inner exists or its value has not arrived;
      // the pass ends unless more work was signalled.
      if (empty || current.value == null) {
        missed = addAndGet(-missed);
        if (missed == 0) {
          return;
        }
      } else {
        // we basically ignore the inner once it has an item
        // for thread safety, we just need to null out the field before emitting the item because
        // we don't care about any item following that
        inner.compareAndSet(current, null);
        observer.onNext((R) current.value);
      }
    }
  }
}
