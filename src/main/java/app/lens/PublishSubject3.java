package app.lens;

import com.belrorix.camerakit.internal.kq8;
import com.belrorix.camerakit.internal.lq8;
import com.belrorix.camerakit.internal.mo8;
import com.belrorix.camerakit.internal.oo8;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject3<T> extends SerializedSubject<T> {

  public final AtomicReference<kq8<T>[]> subscribers;

  public final CompareAndSetRef<T> queue;

  public boolean done;

  @SuppressWarnings("rawtypes")
  public static final kq8[] EMPTY = new kq8[0];

  @SuppressWarnings("rawtypes")
  public static final kq8[] TERMINATED = new kq8[0];

  public static final Object[] EMPTY_ARRAY = new Object[0];

  public PublishSubject3(CompareAndSetRef<T> queue) {
    this.queue = queue;
    this.subscribers = new AtomicReference<kq8<T>[]>(EMPTY);
  }

  @SuppressWarnings("unchecked")
  public static <T> PublishSubject3<T> create() {
    return new PublishSubject3<>(new lq8<T>(16));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void subscribeActual(Observer3<? super T> observer) {
    kq8<T> task = new kq8<>(observer, this);
    observer.onSubscribe(task);

    if (!task.o) {
      boolean added;
      for (;;) {
        kq8<T>[] current = subscribers.get();
        if (current == TERMINATED) {
          added = false;
          break;
        }

        int n = current.length;
        kq8<T>[] next = new kq8[n + 1];
        System.arraycopy(current, 0, next, 0, n);
        next[n] = task;

        if (subscribers.compareAndSet(current, next)) {
          added = true;
          break;
        }
      }
      if (added && task.o) {
        remove(task);
        return;
      }
      ((lq8) queue).a(task);
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (done) {
      d.dispose();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onNext(T t) {
    Objects.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
    if (done) {
      return;
    }
    lq8 buffer = (lq8) queue;
    buffer.l.add(t);
    buffer.n++;
    for (kq8<T> bs : subscribers.get()) {
      buffer.a(bs);
    }
  }

  @Override
  public void onError(Throwable t) {
    Objects.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    if (done) {
      ReactiveHooks.reportError(t);
      return;
    }
    done = true;

    mo8 notification = new mo8(t);
    lq8 buffer = (lq8) queue;
    buffer.l.add(notification);
    buffer.n++;
    buffer.m = true;

    for (kq8<T> bs : addTerminal(notification)) {
      buffer.a(bs);
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    done = true;

    oo8 notification = oo8.COMPLETE;
    lq8 buffer = (lq8) queue;
    buffer.l.add(notification);
    buffer.n++;
    buffer.m = true;

    for (kq8<T> bs : addTerminal(notification)) {
      buffer.a(bs);
    }
  }

  @SuppressWarnings("unchecked")
  public void remove(kq8<T> rs) {
    for (;;) {
      kq8<T>[] current = subscribers.get();
      if (current == TERMINATED || current == EMPTY) {
        return;
      }

      int n = current.length;
      int j = -1;
      for (int i = 0; i < n; i++) {
        if (current[i] == rs) {
          j = i;
          break;
        }
      }
      if (j < 0) {
        return;
      }

      kq8<T>[] next;
      if (n == 1) {
        next = EMPTY;
      } else {
        next = new kq8[n - 1];
        System.arraycopy(current, 0, next, 0, j);
        System.arraycopy(current, j + 1, next, j, n - j - 1);
      }
      if (subscribers.compareAndSet(current, next)) {
        return;
      }
    }
  }

  @SuppressWarnings("unchecked")
  public kq8<T>[] addTerminal(Object terminalNotification) {
    if (queue.compareAndSet(null, terminalNotification)) {
      return subscribers.getAndSet(TERMINATED);
    }
    return TERMINATED;
  }
}
