package app.lens;

import com.belrorix.camerakit.internal.z18;

public final class ReduceSubscriber2<T, R> implements Observer3<T>, Disposable {
   public R value;
   public Disposable upstream;
   public final BiFunction2<R, ? super T, R> reducer;
   public final Observer2<? super R> downstream;

   public ReduceSubscriber2(Observer2<? super R> observer2, BiFunction2<R, ? super T, R> biFunction2, R object) {
      super();
      this.downstream = observer2;
      this.value = object;
      this.reducer = biFunction2;
   }

   @Override
   public final void onNext(T t) {
      R current = this.value;
      if(current != null) {
         try {
            this.value = Preconditions.checkNotNull(this.reducer.apply(current, t), "The reducer returned a null value");
         } catch (Throwable throwable0) {
            FatalErrors.throwIfFatal(throwable0);
            this.upstream.dispose();
            this.onError(throwable0);
         }
      }

   }

   @Override
   public final void onError(Throwable t) {
      if(this.value != null) {
         this.value = null;
         this.downstream.onError(t);
      } else {
         ReactiveHooks.reportError(t);
      }
   }

   @Override
   public final void onSubscribe(Disposable h) {
      if(z18.a(this.upstream, h)) {
         this.upstream = h;
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public final void onComplete() {
      R current = this.value;
      if(current != null) {
         this.value = null;
         this.downstream.onNext2(current);
      }
   }

   @Override // app.lens.Disposable
   public final void dispose() {
      this.upstream.dispose();
   }

   @Override // app.lens.Disposable
   public final boolean isDisposed() {
      return this.upstream.isDisposed();
   }
}
