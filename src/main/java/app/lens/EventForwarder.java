package app.lens;

/** A consumer that pushes the empty state whenever it accepts a value. */
public final class EventForwarder<T> implements ValueConsumer2 {

  public final StateRelay owner;

  public EventForwarder(StateRelay owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object value) {
    EmptyState11 uiProcessorState = (EmptyState11) value;
    StateSink events = owner.events;
    events.push(EmptyState.INSTANCE);
  }
}
