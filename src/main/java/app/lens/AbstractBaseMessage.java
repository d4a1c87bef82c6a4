package app.lens;

public abstract class AbstractBaseMessage {
    public AbstractBaseMessage(ViewBuilderMarker marker) {
        this();
    }

    public AbstractBaseMessage() {
    }
}
