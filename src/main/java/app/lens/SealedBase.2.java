package app.lens;

public abstract class SealedBase implements TypedBuilder<Rectangle, SealedBase> {
    public SealedBase() {
    }

    public SealedBase(ViewBuilderMarker marker) {
        this();
    }
}
