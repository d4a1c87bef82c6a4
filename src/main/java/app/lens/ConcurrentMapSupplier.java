package app.lens;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapSupplier implements LensSupplier {
   @Override
   public Object supply() {
      return new ConcurrentHashMap<>();
   }

   public ConcurrentMapSupplier(InstanceCreatorRegistry registry) {
   }
}
