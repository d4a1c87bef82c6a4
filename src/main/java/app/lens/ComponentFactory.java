package app.lens;

/**
 * Has no instance state, and its static accessors never read the factory argument they take.
 */
public final class ComponentFactory implements PlaybackController {

   // Always throws a NullPointerException.
   public static final void reset(ComponentFactory factory) {
      throw null;
   }

   // Always throws a NullPointerException.
   public static final CounterHolder engine(ComponentFactory factory) {
      throw null;
   }

   // Always throws a NullPointerException.
   public static final com.belrorix.camerakit.internal.cb7 scheduler(ComponentFactory factory) {
      throw null;
   }

   // Always throws a NullPointerException.
   public static final LensFeatureKey logger(ComponentFactory factory) {
      throw null;
   }
}
