package app.lens;

public final class EventConsumer3<T> implements ValueConsumer2 {

    public EventConsumer3(ConsumerSource source) {

    }

    @Override
    public void accept(Object event) {
        ConsumedEvent consumed = (ConsumedEvent) event;
    }
}
