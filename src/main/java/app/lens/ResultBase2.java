package app.lens;

public abstract class ResultBase2 implements TypedBinding<Rectangle, ResultBase2> {
    public ResultBase2() {}

    public ResultBase2(ViewBuilderMarker marker) {
        this();
    }
}
