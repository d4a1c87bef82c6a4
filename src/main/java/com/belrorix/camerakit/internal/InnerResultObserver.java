/*
 * Receives the result of one inner source for a SwitchMapSingleSubscriber parent: a value is
 * stored in a volatile field for the parent's drain to read, and an error counts only while this
 * observer is still the parent's current inner.
 */
package com.belrorix.camerakit.internal;

import app.lens.Disposable;
import app.lens.Errors;
import app.lens.Observer2;
import app.lens.ReactiveHooks;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerResultObserver<R> extends AtomicReference<Disposable> implements Observer2<R> {
   public final SwitchMapSingleSubscriber<?, R> parent;
   public volatile R value;

   public InnerResultObserver(SwitchMapSingleSubscriber<?, R> parent) {
      this.parent = parent;
   }

   @Override
   public void onSubscribe(final Disposable d) {
      // setOnce keeps only the first disposable stored in this reference.
      DisposableHelper.setOnce(this, d);
   }

   @Override
   public void onNext2(final R t) {
      this.value = t;
      this.parent.drain();
   }

   @Override
   public void onError(final Throwable e) {
      SwitchMapSingleSubscriber<?, R> p = this.parent;
      // The compare-and-set clears the parent's slot only if it still holds this observer, so an
      // error from a replaced inner goes to ReactiveHooks instead of ending the stream.
      if (p.inner.compareAndSet(this, null) && Errors.tryAdd(p.errors, e)) {
         // Without delayed errors, upstream and the current inner are disposed at once.
         if (!p.delayErrors) {
            p.upstream.dispose();
            p.disposeInner();
         }

         p.drain();
      } else {
         ReactiveHooks.reportError(e);
      }

   }
}
