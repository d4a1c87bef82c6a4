package app.lens;

public final class NoOpEventListener implements EventHandler {

    public static final NoOpEventListener INSTANCE = new NoOpEventListener();

    @Override
    public void onEvent(AbstractConfigBase event) {
        Preconditions6.checkNotNullParameter(event, "event");
    }
}
