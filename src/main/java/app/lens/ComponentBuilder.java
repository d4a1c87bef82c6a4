package app.lens;

public final class ComponentBuilder
        extends OverlayAttacher {
    public ParentComponent parentComponent2;
    public Observable2<LensResultConsumer> viewModelSource;

    @Override
    public Object bindParent(Object o) {
        ParentComponent overlayAttacher = (ParentComponent) o;
        // null check
        overlayAttacher.getClass();
        this.parentComponent2 = overlayAttacher;
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(this.parentComponent2, ParentComponent.class);
        Preconditions7.requireSet(this.viewModelSource, Observable2.class);
        return new LoadingOverlayModule(this.parentComponent2, this.viewModelSource);
    }

}
