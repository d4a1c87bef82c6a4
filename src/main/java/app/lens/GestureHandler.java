package app.lens;

public abstract class GestureHandler {
    public GestureHandler() {}

    public GestureHandler(ConstructorMarker marker) {
        this();
    }

    public abstract void handle(HandlerTarget intent, int actionId);
    public abstract boolean canHandle(HandlerTarget intent, int x, int y);

}
