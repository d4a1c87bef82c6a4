package app.lens;

import java.util.concurrent.ConcurrentSkipListMap;

public class ConcurrentSkipListMapFactory implements LensSupplier {
   public ConcurrentSkipListMapFactory(InstanceCreatorRegistry registry) {
   }

   @Override
   public Object supply() {
      return new ConcurrentSkipListMap<>();
   }
}
