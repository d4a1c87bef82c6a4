/*
 * Flat-maps a source into one SingleSource per item, with a shortcut when the source is a
 * Callable. In that case the value is read synchronously. A null value completes the observer, a
 * non-null value is mapped and the resulting single is subscribed through vl8, and a thrown error
 * is reported after onSubscribe with a28.INSTANCE. Other sources are subscribed with a bd8 that
 * applies the mapper to each item.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.bd8;
import com.belrorix.camerakit.internal.vl8;

import java.util.concurrent.Callable;

public final class ScalarFlatMapSingle<T, R> extends Observable2<R> {

   public final Observable2<T> source;
   public final Mapper2<? super T, ? extends SingleSource<? extends R>> mapper;

   public ScalarFlatMapSingle(Observable2<T> source, Mapper2<? super T, ? extends SingleSource<? extends R>> mapper, boolean flag) {
      super();
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public void subscribeActual(Observer3<? super R> observer) {
      boolean handled;
      label34: {
         Observable2 source = this.source;
         Mapper2 mapper = this.mapper;
         if(source instanceof Callable) {
            Callable callable = (Callable)source;
            SingleSource single = null;

            try {
               Object value = callable.call();
               if(value != null) {
                  single = (SingleSource)Preconditions.checkNotNull(mapper.apply(value), "The mapper returned a null SingleSource");
               }
            } catch (Throwable e) {
               // Errors that throwIfFatal does not rethrow go to onError, including a null
               // returned by the mapper. onSubscribe is called first so that the observer always
               // sees onSubscribe before any terminal signal.
               Exceptions.throwIfFatal(e);
               observer.onSubscribe(a28.INSTANCE);
               observer.onError(e);
               handled = true;
               break label34;
            }

            // A null callable value counts as an empty source, so the observer completes without
            // the mapper ever being called.
            if(single == null) {
               observer.onSubscribe(a28.INSTANCE);
               observer.onComplete();
            } else {
               single.subscribe(new vl8<>(observer));
            }

            handled = true;
            break label34;
         }

         handled = false;
      }

      // handled is false only when the source is not a Callable.
      if(!handled) {
         this.source.subscribe(new bd8(observer, this.mapper, false));
      }

   }
}
