package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.g18;
import com.belrorix.camerakit.internal.z18;

public final class SafeSubscriber2<T> implements Observer3<T>, Disposable {
   public final Observer3<? super T> actual;
   public Disposable subscription;
   public boolean done;

   @Override
   public void onSubscribe(Disposable s) {
      if (z18.a(this.subscription, s)) {
         this.subscription = s;

         try {
            this.actual.onSubscribe(this);
         } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            this.done = true;

            try {
               s.dispose();
            } catch (Throwable e1) {
               FatalErrors.throwIfFatal(e1);
               ReactiveHooks.reportError(new g18(e, e1));
               return;
            }

            ReactiveHooks.reportError(e);
         }
      }
   }

   @Override
   public void onNext(T t) {
      if (this.done) {
         return;
      }

      if (this.subscription == null) {
         this.done = true;

         NullPointerException ex = new NullPointerException("Subscription not set!");

         try {
            this.actual.onSubscribe(a28.INSTANCE);
            this.actual.onError(ex);
         } catch (Throwable e1) {
            FatalErrors.throwIfFatal(e1);
            ReactiveHooks.reportError(new g18(ex, e1));
         }
         return;
      }

      if (t == null) {
         NullPointerException ex = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

         try {
            this.subscription.dispose();
         } catch (Throwable e1) {
            FatalErrors.throwIfFatal(e1);
            this.onError(new g18(ex, e1));
            return;
         }

         this.onError(ex);
         return;
      }

      try {
         this.actual.onNext(t);
      } catch (Throwable e) {
         FatalErrors.throwIfFatal(e);

         try {
            this.subscription.dispose();
         } catch (Throwable e1) {
            FatalErrors.throwIfFatal(e1);
            this.onError(new g18(e, e1));
            return;
         }

         this.onError(e);
      }
   }

   @Override
   public void onError(Throwable t) {
      if (this.done) {
         ReactiveHooks.reportError(t);
         return;
      }

      this.done = true;
      if (this.subscription == null) {
         NullPointerException ex = new NullPointerException("Subscription not set!");

         try {
            this.actual.onSubscribe(a28.INSTANCE);
         } catch (Throwable e2) {
            FatalErrors.throwIfFatal(e2);
            ReactiveHooks.reportError(new g18(t, ex, e2));
            return;
         }

         try {
            this.actual.onError(new g18(t, ex));
         } catch (Throwable e2) {
            FatalErrors.throwIfFatal(e2);
            ReactiveHooks.reportError(new g18(t, ex, e2));
         }
         return;
      }

      if (t == null) {
         t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
      }

      try {
         this.actual.onError(t);
      } catch (Throwable e1) {
         FatalErrors.throwIfFatal(e1);
         ReactiveHooks.reportError(new g18(t, e1));
      }
   }

   @Override
   public void onComplete() {
      if (this.done) {
         return;
      }

      this.done = true;
      if (this.subscription == null) {
         NullPointerException ex = new NullPointerException("Subscription not set!");

         try {
            this.actual.onSubscribe(a28.INSTANCE);
            this.actual.onError(ex);
         } catch (Throwable e1) {
            FatalErrors.throwIfFatal(e1);
            ReactiveHooks.reportError(new g18(ex, e1));
         }
         return;
      }

      try {
         this.actual.onComplete();
      } catch (Throwable e) {
         FatalErrors.throwIfFatal(e);
         ReactiveHooks.reportError(e);
      }
   }

   public SafeSubscriber2(Observer3<? super T> actual) {
      this.actual = actual;
   }

   @Override
   public void dispose() {
      this.subscription.dispose();
   }

   @Override
   public boolean isDisposed() {
      return this.subscription.isDisposed();
   }
}
