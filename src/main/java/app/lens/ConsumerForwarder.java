package app.lens;

public final class ConsumerForwarder<T> implements ValueConsumer2<T> {
    public final Object target;

    public ConsumerForwarder(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(T value) {
        if (value instanceof StateStream2) {
            ((ValueCallback) value).accept2(target);
        }
    }
}
