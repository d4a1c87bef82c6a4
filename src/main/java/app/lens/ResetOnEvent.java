package app.lens;

public final class ResetOnEvent<T> implements ValueConsumer2 {
    
    public final StateHolder owner;

    @Override
    public void accept(final Object value) {
        final IdleState12 it = (IdleState12) value;
        owner.events.publish(DismissedState.INSTANCE);
    }

    public ResetOnEvent(final StateHolder owner) {
        this.owner = owner;
    }
}
