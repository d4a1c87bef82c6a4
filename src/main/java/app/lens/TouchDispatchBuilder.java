package app.lens;

import android.view.View;
import android.view.ViewStub;

import com.belrorix.camerakit.ViewFactories;
import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.OptionalValue;

public abstract class TouchDispatchBuilder extends ChildComponentFactory<TouchStateHolder,TouchDependencies,TouchDispatchBuilder> {
   public final TouchDispatchBuilder combineTouchEvents(ty6<ViewStub> viewStub, ty6<View> viewToDispatchTouchEventsTo) {
      ol5.i(viewStub, "viewStub");
      ol5.i(viewToDispatchTouchEventsTo, "viewToDispatchTouchEventsTo");
      CameraCallback config = ((DefaultTouchDependencies)(TouchDependencies)this.getDependencies()).getConfig();
      AbstractFeature feature = ((DefaultTouchDependencies)(TouchDependencies)this.getDependencies()).getExecutor();
      ThreadedDispatchers schedulers = ((CameraCallbackImpl)config).scheduleFor(feature, "");
      ty6 touchView = viewStub.v(AsyncViews.createAsyncViewStub(ViewFactories.TOUCH_VIEW, TouchView.class, true, ((DefaultTouchDependencies)(TouchDependencies)this.getDependencies()).cameraContextProvider, true, true, false)).d(1).G0().T(schedulers.sharedScheduler()).c0(schedulers.sharedScheduler());
      ol5.g(touchView, "viewStub.compose(ViewObs\u2026(schedulers.mainThread())");
      ol5.i(touchView, "touchView");
      ol5.i(viewToDispatchTouchEventsTo, "view");
      ol5.i(touchView, "$this$combineTouchEventDispatchWith");
      ol5.i(viewToDispatchTouchEventsTo, "view");
      ty6 optionalView = viewToDispatchTouchEventsTo.q0(ViewToOptional.INSTANCE).p0(ty6.k0(OptionalValue.EMPTY));
      ol5.g(optionalView, "optionalViewToDispatchTo");
      ty6 combined = ObservableCombiners.pairLatest(touchView, optionalView).q0(TouchViewCombiner.INSTANCE);
      ol5.g(combined, "pairLatest<TouchView, Op\u2026lTouchView)\n            }");
      ((ComponentFactoryBase)this).viewSource = combined;
      return this;
   }
}
