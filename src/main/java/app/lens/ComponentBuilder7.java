package app.lens;

public final class ComponentBuilder7 extends ViewStubBinder2 {

    public ComponentModule module;
    public Observable2<ViewReadyTrigger2> stateSource;
    public Observable2<Boolean> hideSignal;
    public Observable2<Rectangle> windowRect;


    @Override
    public Object setModule(Object module) {
        ((ComponentModule) module).getClass();
        this.module = (ComponentModule) module;
        return this;
    }


    @Override
    public Object build() {
        BuilderPreconditions.checkBuilderRequirement(this.module, ComponentModule.class);
        BuilderPreconditions.checkBuilderRequirement(this.stateSource, Observable2.class);
        BuilderPreconditions.checkBuilderRequirement(this.hideSignal, Observable2.class);
        BuilderPreconditions.checkBuilderRequirement(this.windowRect, Observable2.class);
        return new LazyLensPipeline(this.module, this.stateSource, this.hideSignal, this.windowRect);
    }
}
