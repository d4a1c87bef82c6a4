/*
 * Flat-maps each source item to an inner source. Subscribing first tries the scalar shortcut in
 * ScalarFlatMapper. Only when that shortcut does not handle the source is a bj8 subscribed with
 * the mapper and prefetch.
 */
package app.lens;

import com.belrorix.camerakit.internal.bj8;

public final class FlatMapObservable5<T, R> extends AbstractSource<T, R> {

   public final Mapper2<? super T, ? extends ObservableSource2<? extends R>> mapper;
   public final int prefetch;

   public FlatMapObservable5(ObservableSource2<T> source, Mapper2<? super T, ? extends ObservableSource2<? extends R>> mapper, int prefetch, boolean delayErrors) {
      super(source);
      this.mapper = mapper;
      this.prefetch = prefetch;
   }

   @Override
   public void subscribeActual(Observer3<? super R> observer3) {
      // A true result means the scalar path has already served the observer, so subscribing the
      // source as well would signal the observer twice.
      if(ScalarFlatMapper.subscribeScalar(this.source, observer3, this.mapper)) {
         return;
      }
      this.source.subscribe(new bj8<>(observer3, this.mapper, this.prefetch, false));
   }
}
