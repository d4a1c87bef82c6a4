package app.lens;

import java.util.LinkedHashMap;

public class MapSupplier implements LensSupplier {
   public MapSupplier(InstanceCreatorRegistry registry) {
   }

   @Override
   public Object supply() {
      return new LinkedHashMap<>();
   }
}
