/*
 * Maps feature types to factories that build those features from a LensEngine. registerDefaults
 * adds a factory for each of seven feature types, each factory wrapping that type's singleton
 * creator. It leaves any entry already in the map untouched, so callers can register overrides
 * first and then call registerDefaults to fill the gaps. The LinkedHashMap keeps insertion order,
 * so iteration lists overrides first and then the defaults in the order they are checked here.
 */
package app.lens;

import com.belrorix.camerakit.internal.CameraFeatureCreator;
import com.belrorix.camerakit.internal.CameraFeatureFactory;
import com.belrorix.camerakit.internal.InputFeatureCreator;
import com.belrorix.camerakit.internal.InputFeatureFactory;
import com.belrorix.camerakit.internal.LensFeatureCreator;
import com.belrorix.camerakit.internal.LensFeatureFactory;
import com.belrorix.camerakit.internal.OutputFeatureCreator;
import com.belrorix.camerakit.internal.OutputFeatureFactory;
import com.belrorix.camerakit.internal.ProcessingFeatureCreator;
import com.belrorix.camerakit.internal.ProcessingFeatureFactory;
import com.belrorix.camerakit.internal.RenderingFeatureCreator;
import com.belrorix.camerakit.internal.RenderingFeatureFactory;
import com.belrorix.camerakit.internal.SessionFeatureCreator;
import com.belrorix.camerakit.internal.SessionFeatureFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/** Registry of component factories keyed by component type. */
public final class ComponentRegistry {

  /**
   * Keyed by feature class and holding at most one factory per type, so a later put for the same
   * class replaces the earlier factory.
   */
  public final Map<Class<?>, ParamFunction<LensEngine, ?>> factories = new LinkedHashMap<>();

  /** Registers the default factories, keeping any factory already registered for a type. */
  public final ComponentRegistry registerDefaults() {
    CameraFeatureCreator cameraCreator = CameraFeatureCreator.INSTANCE;
    // The check uses containsKey, so a type that is already mapped, even to null, counts as
    // registered and is not filled.
    if (!factories.containsKey(CameraFeature.class)) {
      factories.put(CameraFeature.class, new CameraFeatureFactory(cameraCreator));
    }
    LensFeatureCreator lensCreator = LensFeatureCreator.INSTANCE;
    if (!factories.containsKey(LensFeature.class)) {
      factories.put(LensFeature.class, new LensFeatureFactory(lensCreator));
    }
    ProcessingFeatureCreator processingCreator = ProcessingFeatureCreator.INSTANCE;
    if (!factories.containsKey(ProcessingFeature.class)) {
      factories.put(ProcessingFeature.class, new ProcessingFeatureFactory(processingCreator));
    }
    RenderingFeatureCreator renderingCreator = RenderingFeatureCreator.INSTANCE;
    if (!factories.containsKey(RenderingFeature.class)) {
      factories.put(RenderingFeature.class, new RenderingFeatureFactory(renderingCreator));
    }
    InputFeatureCreator inputCreator = InputFeatureCreator.INSTANCE;
    if (!factories.containsKey(InputFeature.class)) {
      factories.put(InputFeature.class, new InputFeatureFactory(inputCreator));
    }
    OutputFeatureCreator outputCreator = OutputFeatureCreator.INSTANCE;
    if (!factories.containsKey(OutputFeature.class)) {
      factories.put(OutputFeature.class, new OutputFeatureFactory(outputCreator));
    }
    SessionFeatureCreator sessionCreator = SessionFeatureCreator.INSTANCE;
    if (!factories.containsKey(SessionFeature.class)) {
      factories.put(SessionFeature.class, new SessionFeatureFactory(sessionCreator));
    }
    // Returns the same registry so calls can be chained.
    return this;
  }
}
