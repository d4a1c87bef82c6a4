/*
 * Reference-counted handle to a Disposable: clones share one resource and one AtomicInteger, each
 * clone increments the count, and each handle's dispose decrements it once, disposing the resource
 * when it reaches zero. A handle counts as disposed once its resource field is null, after which
 * getResource and clone throw o51.
 */
package app.lens;

import java.util.concurrent.atomic.AtomicInteger;

public class SharedResource<T extends Disposable> implements Cloneable, Disposable {

  public T resource;
  public AtomicInteger refCount;

  /**
   * Returns the shared resource; fails if it has been released.
   */
  public synchronized T getResource() {
    if (isDisposed() || resource.isDisposed()) {
      throw new com.belrorix.camerakit.internal.o51("Resource has been released");
    }
    return resource;
  }

  @Deprecated @Override
  public Object clone() {
    synchronized (this) {
      if (isDisposed() || resource.isDisposed()) {
        throw new com.belrorix.camerakit.internal.o51("Resource has been released");
      }
      SharedResource<T> clone;
      // For example, a handle created with count 1 and cloned once reaches 2; disposing one leaves
      // 1 and the resource alive, and disposing the other reaches 0 and disposes it.
      refCount.incrementAndGet();
      clone = new SharedResource<>(resource, refCount, "", null);
      return clone;
    }
  }

  /**
   * The count is taken as given, not incremented, so the creator must pass a count that already
   * includes this handle.
   */
  public SharedResource(T resource, AtomicInteger refCount, String reason, Throwable cause) {
    this.resource = resource;
    this.refCount = refCount;
  }

  @Override
  public synchronized void dispose() {
    // A second dispose on the same handle returns here, so the shared count is never decremented
    // twice by one handle.
    if (isDisposed()) {
      return;
    }
    if (refCount.decrementAndGet() == 0) {
      resource.dispose();
    }
    // Mark it as released.
    resource = null;
    refCount = null;
  }

  @Override
  public synchronized void finalize() throws Throwable {
    try {
      if (isDisposed()) {
        return;
      }
    } finally {
      super.finalize();
    }
  }

  @Override
  public synchronized boolean isDisposed() {
    return resource == null;
  }
}
