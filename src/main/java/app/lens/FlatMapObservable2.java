package app.lens;

import com.belrorix.camerakit.internal.x68;

public final class FlatMapObservable2<T, U> extends fm3<U> {
   public final ce6<T> source;
   public final xn5<? super T, ? extends ce6<? extends U>> mapper;
   public final int prefetch;

   public FlatMapObservable2(ce6<T> source, xn5<? super T, ? extends ce6<? extends U>> mapper, boolean flag, int prefetch, int mode) {
      this.source = source;
      this.mapper = mapper;
      this.prefetch = prefetch;
   }

   @Override
   public void w(cq6<? super U> observer) {
      if (!xd3.a(this.source, observer, this.mapper)) {
         ce6<T> source = this.source;
         xn5 mapper = this.mapper;
         int prefetch = this.prefetch;
         source.a(new x68<>(observer, mapper, false, prefetch, 1));
      }

   }
}
