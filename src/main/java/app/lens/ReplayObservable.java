/*
 * Shares one upstream subscription between observers through a jh8 instance held in current. The
 * connect overload reuses that instance, or replaces it when it is absent or its o() is true. It
 * passes the instance to the callback, and subscribes the source only for the caller that flips
 * the instance's n flag. The observer overload appends an ih8 wrapper to the instance's array;
 * when that array is jh8.m, the observer gets q as an error if set, else completion. onResult
 * clears current only while it still holds the given instance.
 */
package app.lens;

import com.belrorix.camerakit.internal.ih8;
import com.belrorix.camerakit.internal.jh8;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayObservable<T> extends LensObservable<T> implements ResultCallback3 {

  public final ObservableSource2<T> source;
  public final AtomicReference<jh8<T>> current;

  public ReplayObservable(ObservableSource2<T> source) {
    this.source = source;
    this.current = new AtomicReference<>();
  }

  @Override
  public void subscribeActual(ValueConsumer2<? super Disposable> onSubscribe) {
    jh8 ps;
    for (;;) {
      ps = current.get();
      // Compare-and-set loop: a lost race rereads current and retries, so concurrent connects
      // settle on one instance.
      if (ps == null || ps.o()) {
        jh8 u = new jh8<T>(current);
        if (current.compareAndSet(ps, u)) {
          ps = u;
          break;
        }
      } else {
        break;
      }
    }

    // Only the thread whose compareAndSet succeeds subscribes the source. The get() first skips
    // the write when n is already true.
    boolean doConnect = !ps.n.get() && ps.n.compareAndSet(false, true);
    // The callback gets the instance before the source is subscribed. An exception is reported and
    // rethrown wrapped, which skips the connect.
    try {
      onSubscribe.accept(ps);
    } catch (Throwable ex) {
      ErrorReporter.report(ex);
      throw Exceptions.wrap(ex);
    }
    if (doConnect) {
      source.subscribe(ps);
    }
  }

  @Override
  public void subscribeActual(Observer3<? super T> observer) {
    jh8 ps;
    for (;;) {
      ps = current.get();
      // Unlike connect, a non-null instance is reused here even when its o() is true.
      if (ps == null) {
        jh8 u = new jh8<T>(current);
        if (current.compareAndSet(ps, u)) {
          ps = u;
          break;
        }
      } else {
        break;
      }
    }

    ih8 hid = new ih8<>(observer, ps);
    observer.onSubscribe(hid);
    // Append the new observer unless the subject has already terminated.
    boolean added;
    for (;;) {
      ih8[] observers = (ih8[]) ps.get();
      added = false;
      if (observers == jh8.m) {
        break;
      }
      int length = observers.length;
      // Copy-on-write: a new array one slot longer is published by compareAndSet, so concurrent
      // adds retry instead of overwriting each other.
      ih8[] updated = new ih8[length + 1];
      System.arraycopy(observers, 0, updated, 0, length);
      updated[length] = hid;
      if (ps.compareAndSet(observers, updated)) {
        added = true;
        break;
      }
    }
    if (added) {
      // A wrapper whose o() is true once it has been added is passed to ps.a.
      if (hid.o()) {
        ps.a(hid);
      }
    } else {
      Throwable ex = ps.q;
      if (ex != null) {
        observer.onError(ex);
      } else {
        observer.onComplete();
      }
    }
  }

  @Override
  public void onResult(Disposable subject) {
    // A newer instance installed by a later connect stays in place.
    current.compareAndSet((jh8) subject, null);
  }
}
