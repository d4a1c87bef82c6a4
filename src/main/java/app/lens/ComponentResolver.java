/*
 * Callable that, when called, reads the store from the lazy storage provider and looks up the
 * component for the given class; the store is fetched at call time, not at construction.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class ComponentResolver<V> implements Callable {
   public final LazyLensStorage lazyComponents;
   public final Class componentType;

   @Override
   public Object call() {
      return ((ObjectStore)this.lazyComponents.storageProvider.getValue()).get(this.componentType);
   }

   public ComponentResolver(LazyLensStorage lazyComponents, Class componentType) {
      this.lazyComponents = lazyComponents;
      this.componentType = componentType;
   }
}
