package app.lens;

public abstract class AbstractEmptyBase3 implements ValueBuilder<Rectangle, AbstractEmptyBase3> {
    public AbstractEmptyBase3(ViewBuilderMarker marker) {
        this();
    }

    public AbstractEmptyBase3() {
    }
}
