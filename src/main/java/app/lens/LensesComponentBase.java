/*
 * Abstract lenses component that exposes processors through holders made by LazyFactory and leaves
 * the streams, stores and settings to subclasses. The constructor creates three holders from pg0,
 * qg0 and mg0 wrappers around this instance, and z() and A1() read the first two. close() disposes
 * the subclass's disposables. A static block runs once when the class loads: it creates the log
 * tag holder and configures NLOader with a default load delegate and a native component layout
 * before any instance exists.
 */
package app.lens;

import com.looksery.sdk.CamplatPlusAwareComponentLayout;
import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.mg0;
import com.belrorix.camerakit.internal.pg0;
import com.belrorix.camerakit.internal.qg0;
import com.belrorix.camerakit.lenses.LensesComponent;
import com.belrorix.nloader.android.DefaultLoadComponentDelegate;
import com.belrorix.nloader.android.NLOader;

public abstract class LensesComponentBase implements LensesComponent, Marker20, LensMarker7, Marker8, LensCallback3, Tag2, Closeable2 {

   public static final LensPlaceholder LOG_TAG_HOLDER;
   public final ValueHolder processorLazy;
   public final ValueHolder processorHolder;

   public LensesComponentBase() {

      processorLazy = LazyFactory.createLazyDefault(new pg0(this));
      this.processorHolder = LazyFactory.createLazyDefault(new qg0(this));
      LazyFactory.createLazyDefault(new mg0(this));
   }

   public abstract Observable2<LensCore> lensCore();

   public abstract SerializedSubject<LensCore> lensCoreSubject();

   public abstract CameraControllerBase cameraController();

   public abstract app.store.LensStore<LensEntry> lensStore();

   public abstract Observable2<ImageProcessor> imageProcessor();

   public abstract Observable2<com.belrorix.camerakit.q_2> lensesProcessor();

   public abstract Observable2<com.belrorix.camerakit.v_2> mediaProcessor();

   public abstract CameraSettings cameraSettings();

   public abstract Observable2<com.belrorix.camerakit.a_2> audioSource();

   public abstract LensRepository lensRepository();

   public abstract Observable2<com.belrorix.camerakit.d_2> locationProcessor();

   public abstract Observable2<com.belrorix.camerakit.e_2> userProcessor();

   public abstract ParamFunction<String, LensListProvider2> lensesByName();

   public abstract LensListProvider2 lensListProvider();

   @Override
   public LensesComponent.Processor z() {
      // Each call reads the holder, so repeated calls return whatever value the holder keeps
      // rather than building a processor here.
      return (LensesComponent.Processor)this.processorLazy.getValue();
   }

   @Override
   public LensesComponent.e_2 A1() {
      return (LensesComponent.e_2)this.processorHolder.getValue();
   }

   public abstract CompositeDisposable disposables();

   @Override
   public void close() {
      this.disposables().dispose();
   }

   static {
      LOG_TAG_HOLDER = new LensPlaceholder();
      // These NLOader settings go through static setters, so they take effect as soon as this
      // class is loaded, even if no instance is ever created.
      DefaultLoadComponentDelegate delegate = new DefaultLoadComponentDelegate();
      NLOader.setLoadComponentDelegate(delegate);
      CamplatPlusAwareComponentLayout layout = new CamplatPlusAwareComponentLayout();
      NLOader.setNativeComponentsLayout(layout);
   }
}
