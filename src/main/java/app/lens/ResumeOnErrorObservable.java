package app.lens;

import com.belrorix.camerakit.internal.kl8;

public final class ResumeOnErrorObservable<T> extends gm1<T> {
   public final xy2<? extends T> source;
   public final Mapper2<? super Throwable, ? extends xy2<? extends T>> fallbackFunction;

   public ResumeOnErrorObservable(xy2<? extends T> source, Mapper2<? super Throwable, ? extends xy2<? extends T>> fallbackFunction) {
      this.source = source;
      this.fallbackFunction = fallbackFunction;
   }

   @Override
   public void s(Observer2<? super T> observer) {
      this.source.a(new kl8<>(observer, this.fallbackFunction));
   }
}
