package app.lens;

public final class ComponentBuilder4 extends VideoEditorComponentBuilder {
    public Observable2<EventConsumer4> firstFlow;
    public Marker10 module;
    public Observable2<Rectangle> secondFlow;
    public LensSettingsMarker parent;

    @Override
    public final Object i() {
        Preconditions7.requireSet(this.module, Marker10.class);
        Preconditions7.requireSet(this.firstFlow, Observable2.class);
        Preconditions7.requireSet(this.secondFlow, Observable2.class);
        Preconditions7.requireSet(this.parent, LensSettingsMarker.class);
        return new VideoEditorComponent(this.module, this.firstFlow, this.secondFlow, this.parent);
    }

    @Override
    public final Object c(Object obj) {
        Marker10 marker10 = (Marker10) obj;
        marker10.getClass();
        this.module = marker10;
        return this;
    }
}
