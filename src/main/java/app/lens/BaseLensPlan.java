package app.lens;

public abstract class BaseLensPlan implements AbstractMessageBuilder<RectangleValue, BaseLensPlan> {
    public BaseLensPlan() {
    }

    public BaseLensPlan(ConstructorMarker marker) {
        this();
    }
}
