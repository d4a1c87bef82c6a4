package app.lens;

public abstract class AbstractHandler {
    public static final AbstractHandler NOOP = new NoOpHandler();

    public abstract void handle(HandlerRequest handlerRequest);

    public void onEvent(Event event) {
    }
}
