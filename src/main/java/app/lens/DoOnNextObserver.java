/*
 * Runs a callback on the first value and then forwards it, after which it treats itself as
 * terminated, so at most one value passes downstream. Every state check compares upstream with the
 * DISPOSED marker: once set, later onNext and onComplete are dropped and a later onError goes to
 * ReactiveHooks.reportError. A callback failure is sent downstream as onError in place of the
 * value.
 */
package app.lens;

import com.belrorix.camerakit.internal.CompositeException;
import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.EmptyDisposable;

public final class DoOnNextObserver<T> implements Observer<T>, Disposable {
   public final Observer<? super T> downstream;
   public final OnNextObservable<T> callbacks;
   public Disposable upstream;

   public DoOnNextObserver(Observer<? super T> actual, OnNextObservable<T> callbacks) {
      this.downstream = actual;
      this.callbacks = callbacks;
   }

   @Override
   public void onSubscribe(Disposable d) {
      // On a failure in the check below, d is disposed, upstream marked DISPOSED and the error
      // sent downstream through EmptyDisposable.error.
      if (DisposableHelper.set(this.upstream, d)) {
         try {
            this.callbacks.getClass();
         } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            d.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(ex, this.downstream);
            return;
         }

         this.upstream = d;
         this.downstream.onSubscribe(this);
      }
   }

   @Override
   public void onNext(T t) {
      if (this.upstream == DisposableHelper.DISPOSED) {
         return;
      }

      try {
         this.callbacks.callback.accept(t);
      } catch (Throwable ex) {
         Exceptions.throwIfFatal(ex);
         emitError(ex);
         return;
      }
      // Marking before forwarding means any signal arriving during or after downstream.onNext hits
      // the DISPOSED checks and is ignored.
      this.upstream = DisposableHelper.DISPOSED;

      downstream.onNext(t);

      runAfterTerminate();
   }

   @Override
   public void onError(Throwable imgDesc) {
      if (this.upstream == DisposableHelper.DISPOSED) {
         // An error after termination cannot go downstream again, so it goes to the global hook.
         ReactiveHooks.reportError(imgDesc);
      } else {
         emitError(imgDesc);
      }
   }

   public void emitError(Throwable error) {
      try {
         this.callbacks.getClass();
      } catch (Throwable ex) {
         Exceptions.throwIfFatal(ex);
         // If the check fails, both throwables are delivered together as one CompositeException.
         error = new CompositeException(error, ex);
      }

      this.upstream = DisposableHelper.DISPOSED;

      downstream.onError(error);

      runAfterTerminate();
   }

   @Override
   public void onComplete() {
      if (this.upstream == DisposableHelper.DISPOSED) {
         return;
      }

      try {
         this.callbacks.getClass();
      } catch (Throwable ex) {
         Exceptions.throwIfFatal(ex);
         emitError(ex);
         return;
      }

      this.upstream = DisposableHelper.DISPOSED;

      downstream.onComplete();

      runAfterTerminate();
   }

   public void runAfterTerminate() {
      try {
         this.callbacks.getClass();
      } catch (Throwable ex) {
         Exceptions.throwIfFatal(ex);
         ReactiveHooks.reportError(ex);
      }
   }

   @Override
   public void dispose() {
      try {
         this.callbacks.getClass();
      } catch (Throwable ex) {
         Exceptions.throwIfFatal(ex);
         ReactiveHooks.reportError(ex);
      }
      // upstream is disposed before being replaced by the marker, so any later signal is dropped.
      this.upstream.dispose();
      this.upstream = DisposableHelper.DISPOSED;
   }

   @Override
   public boolean isDisposed() {
      return this.upstream.isDisposed();
   }
}
