/*
 * Subscribes once to its source and stores every item in a linked chain of ObjectRingBuffer blocks
 * of capacity slots each, so every subscriber replays from the first item. The first
 * subscribeActual call connects to source. After that, each new subscriber, each onNext and each
 * terminal event runs drain, which moves one subscriber's saved position (count, block, offset)
 * forward to producerIndex. Subscribers therefore advance independently over the shared cache.
 */
package app.lens;

import com.belrorix.camerakit.internal.ld8;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a hot Observable that multicasts events to multiple Observers, and caches events for later subscribers.
 */
public final class MulticastSubject<T> extends UpstreamObservable<T, T> implements Observer3<T> {

  /**
   * The capacity of each cache segment.
   */
  public final int capacity;

  /**
   * Whether the source has been subscribed to.
   */
  public final AtomicBoolean connected;

  /**
   * The head of the linked list cache.
   */
  public final ObjectRingBuffer<T> head;

  /**
   * The array holding the subscribers.
   */
  public final AtomicReference<ld8<T>[]> subscribers;

  /**
   * The tail of the linked list cache.
   */
  public ObjectRingBuffer<T> tail;

  /**
   * Index into the tail buffer.
   */
  public int tailIndex;

  /**
   * Number of items produced.
   */
  public volatile long producerIndex;

  /**
   * Whether the source has terminated.
   */
  public volatile boolean done;

  /**
   * Any terminating exception.
   */
  public Throwable error;

  /**
   * Indicates the subject has been terminated.
   */
  public static final ld8[] TERMINATED = new ld8[0];

  /**
   * Indicates the subject has no subscribers.
   */
  public static final ld8[] EMPTY = new ld8[0];

  public MulticastSubject(Observable<T> source, int capacity) {
    super(source);
    this.capacity = capacity;
    this.connected = new AtomicBoolean();
    head = new ObjectRingBuffer<>(capacity);
    tail = head;
    subscribers = new AtomicReference<ld8<T>[]>(EMPTY);
  }

  @Override
  public void subscribeActual(Observer3<? super T> observer) {
    ld8<T> subscriber = new ld8<>(observer, this);
    observer.onSubscribe(subscriber);
    ld8[] current;
    ld8[] next;
    // Copy-on-write append, retried until the compare-and-set wins; once the array is TERMINATED
    // the subscriber is not added, and the drain below replays the whole cache and then the
    // terminal event.
    do {
      current = subscribers.get();
      if (current == TERMINATED) {
        break;
      }
      int n = current.length;
      next = new ld8[n + 1];
      System.arraycopy(current, 0, next, 0, n);
      next[n] = subscriber;
    } while (!subscribers.compareAndSet(current, next));
    // The plain get avoids a compare-and-set once connected; the connecting subscriber is not
    // drained here but by the onNext calls that source makes.
    if (!connected.get() && connected.compareAndSet(false, true)) {
      source.a(this);
    } else {
      drain(subscriber);
    }
  }

  public void drain(ld8<T> subscriber) {
    // The subscriber's counter acts as a work-in-progress guard: only the call that finds 0 emits,
    // while others just raise it and leave, and the loop subtracts what it handled and runs again
    // if calls were missed.
    if (subscriber.getAndIncrement() != 0) {
      return;
    }
    int missing = 1;
    long index = subscriber.p;
    int indexInBlock = subscriber.o;
    ObjectRingBuffer<T> block = subscriber.n;
    Observer3<? super T> observer = subscriber.l;
    int capacity = this.capacity;
    while (!subscriber.q) {
      // done is read before producerIndex, and producerIndex is raised before done is set, so when
      // done is true here the count read next is final.
      boolean done = this.done;
      boolean empty = producerIndex == index;
      if (done && empty) {
        subscriber.n = null;
        Throwable ex = error;
        if (ex != null) {
          observer.onError(ex);
        } else {
          observer.onComplete();
        }
        return;
      }
      if (!empty) {
        // A full block means the next item is in slot 0 of the linked block; with capacity 2, the
        // third item starts the second block.
        if (indexInBlock == capacity) {
          block = block.next;
          indexInBlock = 0;
        }
        observer.onNext((T) block.slots[indexInBlock]);
        indexInBlock++;
        index++;
      } else {
        subscriber.p = index;
        subscriber.o = indexInBlock;
        subscriber.n = block;
        missing = subscriber.addAndGet(-missing);
        if (missing == 0) {
          return;
        }
      }
    }
    subscriber.n = null;
  }

  @Override
  public void onSubscribe(Disposable kn) {

  }

  @Override
  public void onNext(T t) {
    int offset = tailIndex;
    if (offset == capacity) {
      ObjectRingBuffer<T> next = new ObjectRingBuffer<>(offset);
      next.slots[0] = t;
      tailIndex = 1;
      tail.next = next;
      tail = next;
    } else {
      tail.slots[offset] = t;
      tailIndex = offset + 1;
    }
    producerIndex++;
    for (ld8<T> subscriber : subscribers.get()) {
      drain(subscriber);
    }
  }

  @Override
  public void onError(Throwable l) {
    // error is written before the volatile done, so a drain that reads done as true also sees it;
    // getAndSet(TERMINATED) gives this call the final subscriber list.
    error = l;
    done = true;
    for (ld8<T> subscriber : subscribers.getAndSet(TERMINATED)) {
      drain(subscriber);
    }
  }

  @Override
  public void onComplete() {
    done = true;
    for (ld8<T> subscriber : subscribers.getAndSet(TERMINATED)) {
      drain(subscriber);
    }
  }
}
