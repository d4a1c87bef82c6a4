/*
 * Delivers one fixed value to an observer, either directly when run or through poll after the
 * consumer asks for fusion. The inherited integer is the state: 0 idle, 1 fused with the value
 * waiting, 2 emitting inside run, 3 finished or disposed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Observer3;
import app.lens.SignalSource;

public final class ScalarQueueDisposable<T> extends AtomicInteger implements SignalSource<T>, Runnable {
   public final Observer3<? super T> observer;
   public final T value;

   public ScalarQueueDisposable(Observer3<? super T> observer, T value) {
      this.observer = observer;
      this.value = value;
   }

   @Override
   public int toIndex(int mode) {
      // Only a mode with bit 1 set is accepted; it moves to state 1 so poll can hand the value out
      // once.
      if ((mode & 1) != 0) {
         this.lazySet(1);
         return 1;
      } else {
         return 0;
      }
   }

   @Override
   public void dispose() {
      this.set(3);
   }

   @Override
   public boolean isDisposed() {
      return this.get() == 3;
   }

   @Override
   public boolean offer(T item) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public T poll() {
      // Yields the value only once; state 3 makes later polls return null and isEmpty return true.
      if (this.get() == 1) {
         this.lazySet(3);
         return this.value;
      }

      return null;
   }

   @Override
   public boolean isEmpty() {
      return this.get() != 1;
   }

   @Override
   public void clear() {
      this.lazySet(3);
   }

   @Override
   public void run() {
      // compareAndSet from 0 lets one caller emit, and never after fusion or disposal.
      if (this.get() == 0 && this.compareAndSet(0, 2)) {
         this.observer.onNext(this.value);
         // If dispose ran during onNext, the state is already 3 and onComplete is skipped.
         if (this.get() == 2) {
            this.lazySet(3);
            this.observer.onComplete();
         }
      }

   }
}
