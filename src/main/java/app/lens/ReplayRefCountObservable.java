/*
 * Shares one cached connection among subscribers: subscribeActual reuses the one in cacheRef or
 * installs a fresh one around a buffer from subjectFactory, hands it to the consumer, and lets
 * only the first caller connect it to onConnect. onResult clears the cache; observers subscribe to
 * source directly.
 */
package app.lens;

import com.belrorix.camerakit.internal.zh8;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplayRefCountObservable<T> extends LensObservable<T> implements ResultCallback3 {

  public static final Fetcher defaultFactory =
      new BufferFactory();

  public final ObservableSource2<T> source;
  public final ObservableSource2<T> onConnect;
  public final AtomicReference<zh8<T>> cacheRef;
  public final Fetcher<T>
      subjectFactory;

  public ReplayRefCountObservable(
      ObservableSource2<T> source,
      ObservableSource2<T> onConnect,
      AtomicReference<zh8<T>> cacheRef,
      Fetcher<T>
          subjectFactory) {
    this.source = source;
    this.onConnect = onConnect;
    this.cacheRef = cacheRef;
    this.subjectFactory = subjectFactory;
  }

  @Override
  public void subscribeActual(ValueConsumer2<? super Disposable> consumer) {
    zh8<T> p;
    // Reuse the current connection unless it is missing or already disposed.
    while (true) {
      // A failed compareAndSet means another thread changed the cache first; this thread drops its
      // buffer and re-reads.
      p = cacheRef.get();
      if (p != null && !p.o()) {
        break;
      }
      ReplayBuffer<T> subject = subjectFactory.call();
      zh8<T> u = new zh8<>(subject);
      if (cacheRef.compareAndSet(p, u)) {
        p = u;
        break;
      }
    }

    // The plain get skips the compareAndSet once q is true; only the thread that flips it from
    // false to true connects.
    boolean connect = !p.q.get() && p.q.compareAndSet(false, true);

    try {
      consumer.accept(p);
    } catch (Throwable e) {
      if (connect) {
        // Rolling q back lets a later subscriber connect after the consumer threw.
        p.q.compareAndSet(true, false);
      }
      FatalErrors.throwIfFatal(e);
      throw ErrorWrapping.wrap(e);
    }

    if (connect) {
      onConnect.subscribe(p);
    }
  }

  @Override
  public void subscribeTo(Observer3<? super T> observer) {
    source.subscribe(observer);
  }

  @Override
  public void onResult(Disposable resetAction) {
    // Clears only while the cache still holds this exact object, so a newer connection installed
    // meanwhile stays.
    cacheRef.compareAndSet((zh8<T>) resetAction, null);
  }
}
