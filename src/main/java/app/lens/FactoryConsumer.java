/*
 * Consumer that forwards each accepted value unchanged to the emit method of the factory
 * provider's source sink.
 */
package app.lens;

import com.belrorix.camerakit.internal.FactoryProvider;

public final class FactoryConsumer<T> implements ValueConsumer2 {
   public final FactoryProvider factoryProvider;

   public FactoryConsumer(FactoryProvider factoryProvider) {
      this.factoryProvider = factoryProvider;
   }

   @Override
   public final void accept(Object value) {
      factoryProvider.source.sink.emit(value);
   }
}
