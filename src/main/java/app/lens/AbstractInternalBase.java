package app.lens;

public abstract class AbstractInternalBase {
    public AbstractInternalBase() {
    }

    public AbstractInternalBase(ViewBuilderMarker marker) {
        this();
    }
}
