package app.lens;

public final class EventValueMapper<T, R> implements Function {
    public static final EventValueMapper INSTANCE = new EventValueMapper();

    public EventValueMapper() {
    }

    @Override
    public Object apply(Object input) {
        TransitionState event = (TransitionState) input;
        NullChecks.checkNotNull(event, "event");
        return event.state;
    }
}
