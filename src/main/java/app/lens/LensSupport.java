/*
 * Static lens defaults and helpers. toBackend picks a profiling engine backend from a mode's
 * ordinal, and wrapLensCore wraps a non-null LensCore in an IdentityLensTransformer.
 */
package app.lens;

import com.looksery.sdk.ProfilingEngine;
import com.belrorix.camerakit.internal.la5;
import com.belrorix.camerakit.internal.vq8;

import java.lang.reflect.Type;

public abstract class LensSupport {
   public static final Type typeToken = new TypeCapture().type;
   public static final LensSettings defaultConfig = new LensSettings(null, null, null, null, null, 31, null);

   public static final ProfilingEngine.Backend toBackend(la5 mode) {
      // The switch matches on ordinal, so reordering the mode constants changes the result.
      // Ordinal 0 gives PLog, 1 gives Systrace, 2 gives Statistical, and any other ordinal throws
      // vq8.
      switch(mode.ordinal()) {
      case 0:
         return ProfilingEngine.Backend.PLog;
      case 1:
         return ProfilingEngine.Backend.Systrace;
      case 2:
         return ProfilingEngine.Backend.Statistical;
      default:
         throw new vq8();
      }
   }

   public static final StreamTransformer<LensProfilingConfig, LensProfilingConfig> wrapLensCore(final LensCore lensCore) {
      // Fails fast on a null core, before any transformer is built.
      Preconditions6.checkNotNullParameter(lensCore, "lensCore");
      return new IdentityLensTransformer<>(lensCore);
   }

}
