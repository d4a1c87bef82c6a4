package app.lens;

import com.belrorix.camerakit.internal.ZipCoordinator;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class ZipObservable<T, R> extends SingleStream<R> {
   public final SingleSource[] sources;
   public final Function<? super Object[], ? extends R> zipper;

   public final class ZipMapper implements Function<T, R> {
      @Override
      public R apply(T value) throws IOException, NoSuchAlgorithmException {
         return Preconditions.checkNotNull(ZipObservable.this.zipper.apply(new Object[]{value}), "The zipper returned a null value");
      }
   }

   @Override
   public void subscribeActual(Observer2<? super R> observer) {
      SingleSource[] sources = this.sources;
      final int length = sources.length;
      int index = 0;
      if (length == 1) {
         sources[0].subscribe(new MapObserver2<>(observer, new ZipMapper()));
      } else {
         final ZipCoordinator coordinator = new ZipCoordinator<>(observer, length, this.zipper);
         observer.onSubscribe(coordinator);

         for (; index < length; ++index) {
            if (coordinator.isDisposed()) {
               return;
            }

            SingleSource source = sources[index];
            if (source == null) {
               coordinator.innerError(new NullPointerException("One of the sources is null"), index);
               return;
            }

            source.subscribe(coordinator.subscribers[index]);
         }
      }

   }

   public ZipObservable(SingleSource[] sources, Function zipper) {
      this.sources = sources;
      this.zipper = zipper;
   }
}
