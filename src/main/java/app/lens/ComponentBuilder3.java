package app.lens;

public final class ComponentBuilder3 extends ViewBuilderMarker {
   public Observable<LensLockInput> inputs;
   public ResultSink appComponent;
   public LensMarker19 parentComponent3;

   @Override
   public Object setParentComponent(Object component) {
      LensMarker19 parent = (LensMarker19) component;
      parent.getClass();
      this.parentComponent3 = parent;
      return this;
   }

   @Override
   public Object build() {
      DaggerChecks.requireSet(this.parentComponent3, LensMarker19.class);
      DaggerChecks.requireSet(this.inputs, Observable.class);
      DaggerChecks.requireSet(this.appComponent, ResultSink.class);
      LensLockingComponent component = new LensLockingComponent(this.parentComponent3, this.inputs, this.appComponent);
      return component;
   }
}
