package app.lens;

public final class DiComponentBuilder extends ViewStubBuilder2 {
   public Observable<Boolean> enabled;
   public LayoutConfiguration pipeline;
   public Observable<Boolean> visible;
   public Clock clock;
   public ResultSink featureFlags;
   public Labeled component;
   public LensCache lensCache;
   public Observable<Boolean> active;
   public LensMarker4 appComponent;

   @Override
   public Object setComponent(Object value) {
      Labeled labeled = (Labeled) value;
      labeled.getClass();
      this.component = labeled;
      return this;
   }

   @Override
   public Object build() {
      DaggerChecks.requireSet(this.component, Labeled.class);
      DaggerChecks.requireSet(this.enabled, Observable.class);
      DaggerChecks.requireSet(this.visible, Observable.class);
      DaggerChecks.requireSet(this.active, Observable.class);
      DaggerChecks.requireSet(this.clock, Clock.class);
      DaggerChecks.requireSet(this.featureFlags, ResultSink.class);
      DaggerChecks.requireSet(this.lensCache, LensCache.class);
      DaggerChecks.requireSet(this.appComponent, LensMarker4.class);
      DaggerChecks.requireSet(this.pipeline, LayoutConfiguration.class);
      CameraLensComponent lensComponent = new CameraLensComponent(
         this.component,
         this.enabled,
         this.visible,
         this.active,
         this.clock,
         this.featureFlags,
         this.lensCache,
         this.appComponent,
         this.pipeline
      );
      return lensComponent;
   }
}
