package app.lens;

public abstract class AbstractMessageBase {
    public AbstractMessageBase() {
    }

    public AbstractMessageBase(ViewBuilderMarker marker) {
        this();
    }
}
