/*
 * Subscribes the source with a q98 wrapper built from the downstream observer, the default value
 * and the emitOnce flag. All per-subscription behaviour lives in that wrapper; this class only
 * stores the arguments.
 */
package app.lens;

import com.belrorix.camerakit.internal.q98;

public final class DefaultIfEmptyFlowable<T> extends SourceWrappingSingle<T, T> {

   public final T defaultValue;
   public final boolean emitOnce;

   public DefaultIfEmptyFlowable(FloatValue<T> source, T defaultValue, boolean emitOnce) {
      super(source);
      this.defaultValue = defaultValue;
      this.emitOnce = emitOnce;
   }

   @Override
   public void subscribeActual(ResultObserver<? super T> observer) {
      source.subscribe(new q98<>(observer, this.defaultValue, this.emitOnce));
   }
}
