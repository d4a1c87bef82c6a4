package app.lens;

import com.belrorix.camerakit.internal.or;

public class DefaultValueSupplier implements LensSupplier {
   public DefaultValueSupplier(InstanceCreatorRegistry registry) {
   }

   @Override
   public Object supply() {
      return new or<>(or.l);
   }
}
