/*
 * Computes a value lazily, once, with double-checked locking. value starts as the
 * LensCollectionsDefaults.INSTANCE marker. getValue returns a set value without locking; otherwise
 * it locks, checks again, runs the initializer and publishes the result through the volatile
 * field. The initializer is then dropped so it can be collected. The lock is the given object or,
 * when that is null, this instance.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.Function0;
import app.lens.LensCollectionsDefaults;
import app.lens.Preconditions6;
import app.lens.ValueHolder;

public final class SynchronizedLazy<T> implements ValueHolder<T>, Serializable {
  public final java.lang.Object lock;
  public Function0<? extends T> initializer;
  public volatile java.lang.Object value;

  public SynchronizedLazy(Function0<? extends T> initializer, java.lang.Object lock) {
    Preconditions6.checkParameterIsNotNull(initializer, "initializer");
    this.initializer = initializer;
    this.value = LensCollectionsDefaults.INSTANCE;
    this.lock = lock == null ? this : lock;
  }

  @Override
  public boolean isPresent() {
    return this.value != LensCollectionsDefaults.INSTANCE;
  }

  @Override
  public T getValue() {
    java.lang.Object currentValue = this.value;
    if(currentValue != LensCollectionsDefaults.INSTANCE) {
      return (T) currentValue;
    }
    else {
      synchronized (this.lock) {
        // Re-read under the lock because another thread may have set the value while this one
        // waited.
        currentValue = this.value;
        if(currentValue == LensCollectionsDefaults.INSTANCE) {
          Function0<? extends T> initializer = this.initializer;
          Preconditions6.checkNotNull(initializer);
          // If the initializer throws, value stays unset and the next call runs the initializer
          // again.
          currentValue = initializer.invoke();
          this.value = currentValue;
          this.initializer = null;
        }

        return (T) currentValue;
      }
    }
  }

  @Override
  public String toString() {
    return this.isPresent() ? java.lang.String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
  }
}
