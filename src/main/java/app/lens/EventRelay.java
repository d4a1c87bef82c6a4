package app.lens;

public final class EventRelay implements EventSource, ValueConsumer2 {
  public static final EventRelay INSTANCE = new EventRelay();
  public static final Observable2<AbstractMarker> events;
  public final ValueConsumer2<Event> relay;

  static {
    Observable2 empty = EmptyObservable3.EMPTY;
    Preconditions6.checkExpressionNotNull(empty, "Observable.empty<Event>()");
    events = empty;
  }

  @Override
  public void accept(Object t) {
    Event t2 = (Event) t;
    relay.accept(t2);
  }

  public EventRelay() {
    ConsumerCombiner combiner = ConsumerCombiner.INSTANCE;
    relay = NoOpConsumer3.INSTANCE;
  }

  @Override
  public Observable2<AbstractMarker> getEvents() {
    return events;
  }
}
