package app.lens;

import com.belrorix.camerakit.internal.de4;

public final class LensComponentBuilder9 extends DebugModeBinder {

    public Observable2<Double> doubleValues;
    public LensListProvider2 lensListProvider;
    public ItemTransformer2 itemTransformer;
    public Observable2<LensEvent> lensEvents;
    public Observable2<Rectangle> rectangles;
    public Clock2 clock;
    public Boolean enabled;
    public Observable2<de4> modeUpdates;
    public ParentComponent parentComponent;

    public DebugModeBinder setEnabled(boolean value) {
        this.enabled = Boolean.valueOf(value);
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(this.doubleValues, Observable2.class);
        Preconditions7.requireSet(this.lensListProvider, LensListProvider2.class);
        Preconditions7.requireSet(this.itemTransformer, ItemTransformer2.class);
        Preconditions7.requireSet(this.lensEvents, Observable2.class);
        Preconditions7.requireSet(this.rectangles, Observable2.class);
        Preconditions7.requireSet(this.clock, Clock2.class);
        Preconditions7.requireSet(this.enabled, Boolean.class);
        Preconditions7.requireSet(this.modeUpdates, Observable2.class);
        Preconditions7.requireSet(this.parentComponent, ParentComponent.class);
        return new LensComponentProvider(this.parentComponent, this.doubleValues, this.lensListProvider, this.itemTransformer, this.lensEvents, this.rectangles, this.clock, this.enabled, this.modeUpdates);
    }
}
