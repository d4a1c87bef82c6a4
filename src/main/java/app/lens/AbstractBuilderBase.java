package app.lens;

public abstract class AbstractBuilderBase {
    public AbstractBuilderBase() {
    }

    public AbstractBuilderBase(ConstructorMarker marker) {
        this();
    }
}
