/*
 * Consumes profiling configurations and configures the processing session's tracing at most once
 * per shared flag. The tracing method selects one backend, and the profiling mode selects a CPU,
 * GPU or combined category set; the session comes from the controller's idProvider. Several
 * consumers sharing one AtomicBoolean configure only once between them.
 */
package app.lens;

import com.belrorix.camerakit.internal.Backend;
import com.belrorix.camerakit.internal.PerformanceCategory;
import com.belrorix.camerakit.internal.ProfilingMode;
import com.belrorix.camerakit.internal.TracingMethod;
import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PerformanceStatsConsumer<T> implements ValueConsumer2 {
   public final IdentityLensTransformer controller;
   public final AtomicBoolean reportedOnce;

   @Override
   public void accept(Object value) {
      LensProfilingConfig config = (LensProfilingConfig)value;
      ProfilingMode mode = config.mode;
      TracingMethod method = config.method;
      // NONE is skipped without using up the flag; the first other mode wins compareAndSet, and
      // later configurations are ignored even if they differ.
      if (mode != ProfilingMode.NONE && this.reportedOnce.compareAndSet(false, true)) {
         Backend backend;
         Set categories;
         // Method ordinals 0, 1 and 2 map to PLOG, SYSTRACE and STATISTICAL; any other ordinal
         // throws UnknownResultException after the flag is already set.
         switch(method.ordinal()) {
            case 0:
               backend = Backend.PLOG;
               break;
            case 1:
               backend = Backend.SYSTRACE;
               break;
            case 2:
               backend = Backend.STATISTICAL;
               break;
            default:
               throw new UnknownResultException();
         }

         ProcessingSession session;
         // Ordinal 1 picks the CPU pair, 2 the GPU pair, and 3 and 4 both pick all four
         // categories; any other ordinal returns without configuring, with the flag already set.
         switch(mode.ordinal()) {
            case 1:
               session = this.controller.idProvider.processingSession();
               categories = SetsKt.setOf(new PerformanceCategory[]{PerformanceCategory.PRODUCTION_PERFORMANCE_CPU, PerformanceCategory.FRAMES_CPU});
               break;
            case 2:
               session = this.controller.idProvider.processingSession();
               categories = SetsKt.setOf(new PerformanceCategory[]{PerformanceCategory.PRODUCTION_PERFORMANCE_GPU, PerformanceCategory.FRAMES_GPU});
               break;
            case 3:
               session = this.controller.idProvider.processingSession();
               categories = SetsKt.setOf(new PerformanceCategory[]{PerformanceCategory.PRODUCTION_PERFORMANCE_CPU, PerformanceCategory.FRAMES_CPU, PerformanceCategory.PRODUCTION_PERFORMANCE_GPU, PerformanceCategory.FRAMES_GPU});
               break;
            case 4:
               session = this.controller.idProvider.processingSession();
               categories = SetsKt.setOf(new PerformanceCategory[]{PerformanceCategory.PRODUCTION_PERFORMANCE_CPU, PerformanceCategory.FRAMES_CPU, PerformanceCategory.PRODUCTION_PERFORMANCE_GPU, PerformanceCategory.FRAMES_GPU});
               break;
            default:
               return;
         }

         // The backend set holds exactly the one backend chosen above.
         session.configure(categories, SetUtils.singletonSet(backend));
      }
   }

   public PerformanceStatsConsumer(IdentityLensTransformer controller, AtomicBoolean reportedOnce) {
      super();
      this.controller = controller;
      this.reportedOnce = reportedOnce;
   }
}
