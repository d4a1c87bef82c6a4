package app.lens;

public final class CompositeConsumer2<T> implements ValueConsumer2<T> {
    public final ValueConsumer2[] consumers;

    public CompositeConsumer2(ValueConsumer2[] consumers) {
        this.consumers = consumers;
    }

    @Override
    public final void accept(T obj) {
        for (ValueConsumer2 consumer : consumers) {
            consumer.accept(obj);
        }
    }
}
