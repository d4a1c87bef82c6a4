package app.lens;

public abstract class LensEvent3 implements ValueTransform<Rectangle, LensEvent3> {
    public LensEvent3() {
    }

    public LensEvent3(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
