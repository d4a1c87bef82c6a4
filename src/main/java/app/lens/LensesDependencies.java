/*
 * Supplies the dependencies an AppComponent asks for. contextFactory, settings and userStream are
 * returned as given to the constructor. idStream, moduleProvider and attributesProvider are
 * fetched from core on each call.
 */
package app.lens;

import android.content.Context;

import com.belrorix.camerakit.lenses.LensesComponent;

import component.ContextComponent;

public final class LensesDependencies implements AppComponent {
    
    public final LensesComponentBase core;
		public final CameraCallback settings;
	
		public final ParamFunction contextFactory;
	
		public final EventStream userStream;

  @Override
  public final ParamFunction<Context, ContextComponent> contextFactory() {
        return contextFactory;
    }
		
		@Override 
    public final CameraCallback settings() {
        return settings;
    }
		
  @Override
  public final EventStream<LensCoreEvent> idStream() {
       // core must be a DefaultLensesComponent; otherwise this cast and the two below throw
       // ClassCastException on every call.
       return ((DefaultLensesComponent) core).lensCoreObservable();
   }

 @Override
  public final SchedulerProvider moduleProvider() {
       return ((DefaultLensesComponent) core).schedulersProvider();
   }
	
	
  @Override  
  public final EventStream<UserInfo> userStream() {
        return userStream;
    }
		
   @Override
  public final com.belrorix.camerakit.internal.hx0 attributesProvider() {
       return ((DefaultLensesComponent) core).featureAttributes();
   }
  
  public LensesDependencies(final com.belrorix.camerakit.lenses.d_2 groups, final boolean flag, final LensesComponent.Carousel.a_2 carouselConfig, final com.belrorix.camerakit.lenses.b_2 groupConfig, final LensesComponentBase core, final CameraCallback settings, final ParamFunction contextFactory, final EventStream userStream, final EventStream idStream, final com.belrorix.camerakit.lenses.e_2 domain, final LensResolver resolver) {
      
       // No null checks are made here, so a null argument is later returned from its getter as it
       // is.
       this.core = core;
       this.settings = settings;
       this.contextFactory = contextFactory;
       this.userStream = userStream;
   
  }
}
