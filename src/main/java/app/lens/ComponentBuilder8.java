package app.lens;

public final class ComponentBuilder8 extends MediaPickerBinder {
  public LensConfigMarker module;
  public ty6<LensEventConsumer4> configProvider;
  public LensLoader2 context;
  public ty6<Boolean> enabledFlag;
  public ty6<Boolean> debugFlag;
  public ty6<Boolean> experimentFlag;
  public ty6<Boolean> featureFlag;
  public Boolean overrideFlag;
  public SessionEventSource useCase;

  @Override
  public Object c(Object o) {
    LensConfigMarker lensConfigMarker = (LensConfigMarker) o;
    // Throws NullPointerException for a null module
    lensConfigMarker.getClass();
    this.module = lensConfigMarker;
    return this;
  }

  @Override
  public Object i() {
    t34.a(module, LensConfigMarker.class);
    t34.a(configProvider, ty6.class);
    t34.a(context, LensLoader2.class);
    t34.a(enabledFlag, ty6.class);
    t34.a(debugFlag, ty6.class);
    t34.a(experimentFlag, ty6.class);
    t34.a(featureFlag, ty6.class);
    t34.a(overrideFlag, Boolean.class);
    t34.a(useCase, SessionEventSource.class);
    return new LazyMediaComponents(module, configProvider, context, enabledFlag, debugFlag, experimentFlag, featureFlag, overrideFlag, useCase);
  }
}
