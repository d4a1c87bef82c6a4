package app.lens;

public final class PayloadConsumer<T> implements ValueConsumer2<T> {
    public final Object payload;

    public PayloadConsumer(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void accept(T input) {
        if (input instanceof LensRelay) {
            ValueCallback receiver = (ValueCallback) input;
            receiver.accept2(this.payload);
        }

    }
}
