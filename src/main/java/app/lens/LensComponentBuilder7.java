package app.lens;

public final class LensComponentBuilder7 extends LensViewStubBinder {
    public ComponentModule module;
    public Observable2<SourceProvider2> sourceProviders;
    public Observable2<Rectangle> rectangles;

    @Override
    public Object bind(Object obj) {
        ComponentModule module = (ComponentModule) obj;
        module.getClass();
        this.module = module;
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(this.module, ComponentModule.class);
        Preconditions7.requireSet(this.sourceProviders, Observable2.class);
        Preconditions7.requireSet(this.rectangles, Observable2.class);
        return new CarouselTooltipComponents(this.module, this.sourceProviders, this.rectangles);
    }
}
