package app.lens;

public final class EventConsumer2<T> implements ValueConsumer2 {

    public final ConsumerHolder delegate;

    public EventConsumer2(ConsumerHolder delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public void accept(Object o) {
        ConsumedItem parameter = (ConsumedItem) o;
        this.delegate.getConsumer().accept(parameter);
    }
}
