/*
 * Links one observer to the PublishSubject2 it subscribed to, keeping that subject as the atomic
 * value; disposing clears the value and asks the subject to remove this holder.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.lens.Disposable;
import app.lens.Observer3;

public final class AtomicDisposableHolder<T> extends AtomicReference<PublishSubject2<T>> implements Disposable {
   public final Observer3<? super T> observer;

   public AtomicDisposableHolder(Observer3<? super T> observer, PublishSubject2<T> parent) {
      this.observer = observer;
      this.lazySet(parent);
   }

   @Override
   public void dispose() {
      // getAndSet lets only one concurrent dispose see the parent and call remove; the null left
      // behind is what isDisposed reports.
      PublishSubject2<T> parent = this.getAndSet(null);
      if (parent != null) {
         parent.remove(this);
      }
   }

   @Override
   public boolean isDisposed() {
      return this.get() == null;
   }
}
