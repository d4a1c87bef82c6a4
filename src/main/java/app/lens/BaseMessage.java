package app.lens;

public abstract class BaseMessage {
    public BaseMessage() {
    }

    public BaseMessage(ViewBuilderMarker marker) {
        this();
    }
}
