package app.lens;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public final class ViewBuilder extends ViewStubBinder6 {
   public Observable2<View> view;
   public LensSettingsMarker wrapper;
   public ValueConsumer2<LensTask> listener;
   public Observable2<Boolean> flag;
   public Observable2<View> overlayView;
   public Marker34 module;
   public Observable2<ViewGroup> container;
   public Observable2<UnitValue> visibility;
   public Boolean enabled;
   public Observable2<ViewStub> viewStub;

   @Override
   public Object bindModule(Object instance) {
      Marker34 bound = (Marker34)instance;
      bound.getClass();
      this.module = bound;
      return this;
   }

   public ViewStubBinder6 setEnabled(boolean value) {
      Boolean boxed = value;
      boxed.getClass();
      this.enabled = boxed;
      return this;
   }

   @Override
   public Object create() {
      Preconditions7.requireSet(this.module, Marker34.class);
      Preconditions7.requireSet(this.container, Observable2.class);
      Preconditions7.requireSet(this.enabled, Boolean.class);
      Preconditions7.requireSet(this.view, Observable2.class);
      Preconditions7.requireSet(this.viewStub, Observable2.class);
      Preconditions7.requireSet(this.overlayView, Observable2.class);
      Preconditions7.requireSet(this.visibility, Observable2.class);
      Preconditions7.requireSet(this.flag, Observable2.class);
      Preconditions7.requireSet(this.wrapper, LensSettingsMarker.class);
      Preconditions7.requireSet(this.listener, ValueConsumer2.class);
      return new LensComponent2(this.module, this.container, this.enabled, this.view, this.viewStub, this.overlayView, this.visibility, this.flag, this.wrapper, this.listener);
   }
}
