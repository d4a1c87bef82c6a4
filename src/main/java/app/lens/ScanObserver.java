/*
 * Observer that folds each upstream item into state with the accumulator and emits every new
 * state. The seed is emitted first, on subscribe. For example, seed 0 with an adding accumulator
 * turns items 1, 2, 3 into 0, 1, 3, 6. Dispose and isDisposed go straight to upstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class ScanObserver<T, R> implements Observer3<T>, Disposable {
  public final Observer3<? super R> downstream;
  public final BiFunction2<R, ? super T, R> accumulator;
  public R state;
  public Disposable upstream;
  public boolean done;

  public ScanObserver(
      Observer3<? super R> downstream, BiFunction2<R, ? super T, R> accumulator, R seed) {
    this.downstream = downstream;
    this.accumulator = accumulator;
    this.state = seed;
  }

  @Override
  public void onNext(T value) {
    // Items after a terminal event are dropped.
    if (done) {
      return;
    }
    final R currentState = state;
    R nextState = null;
    // A null or throwing accumulator disposes upstream and ends the stream with onError, and state
    // keeps its last value.
    try {
      nextState =
          Preconditions.checkNotNull(
              accumulator.apply(currentState, value),
              "The accumulator returned a null value");
    } catch (Throwable ex) {
      ErrorReporter.report(ex);
      upstream.dispose();
      onError(ex);
      return;
    }
    state = nextState;
    downstream.onNext(nextState);
  }

  @Override
  public void onSubscribe(Disposable upstream) {
    // The seed is emitted only when z18.a accepts this upstream, after downstream has received
    // this observer.
    if (z18.a(this.upstream, upstream)) {
      this.upstream = upstream;
      downstream.onSubscribe(this);
      downstream.onNext(state);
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
  public void onError(Throwable e) {
    // A second error goes to ReactiveHooks, not downstream, so downstream sees only one terminal
    // event.
    if (done) {
      ReactiveHooks.reportError(e);
      return;
    }
    done = true;
    downstream.onError(e);
  }

  @Override
  public void dispose() {
    upstream.dispose();
  }

  @Override
  public boolean isDisposed() {
    return upstream.isDisposed();
  }
}
