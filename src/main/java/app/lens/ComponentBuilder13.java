package app.lens;

import app.lens.t34;
import app.lens.ty6;

public final class ComponentBuilder13 extends CollectionsCtaHintBuilder {
    public LensMarkerTwo component;
    public ty6<ValueStream2> valueStream;
    public ty6<Boolean> visibleStream;

    @Override
    public Object build() {
        t34.a(this.component, LensMarkerTwo.class);
        t34.a(this.valueStream, ty6.class);
        t34.a(this.visibleStream, ty6.class);
        return new CollectionsCtaHintComponent(this.component, this.valueStream, this.visibleStream);
    }

    @Override
    public Object component(Object cameraLensComponent) {
        LensMarkerTwo checked = (LensMarkerTwo) cameraLensComponent;
        // Rejects a null component.
        checked.getClass();
        this.component = checked;
        return this;
    }
}
