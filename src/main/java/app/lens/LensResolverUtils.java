package app.lens;

import java.util.concurrent.TimeUnit;

public abstract class LensResolverUtils {

   // Default-argument bridge: bit 1 of the mask selects the default timeout, bit 2 the default unit.
   public static Observable emptyTimeout$default(LensResolver resolver, long timeout, TimeUnit unit, int mask, Object unused) {
      long effectiveTimeout = timeout;
      if ((mask & 1) != 0) {
         // Defaults are one second. With mask 3, emptyTimeout(1, SECONDS) is called whatever
         // timeout and unit were passed.
         effectiveTimeout = 1L;
      }

      TimeUnit effectiveUnit = unit;
      if ((mask & 2) != 0) {
         effectiveUnit = TimeUnit.SECONDS;
      }

      return resolver.emptyTimeout(effectiveTimeout, effectiveUnit);
   }
}
