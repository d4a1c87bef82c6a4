package app.lens;

public final class ConsumerAdapter8<T> implements ValueConsumer2<T> {
    public final Object value;
    public ConsumerAdapter8(Object obj) {
        this.value = obj;
    }
    @Override
    public final void accept(T t) {
        if (t instanceof CallbackMarker) {
            ((ValueCallback) t).accept2(value);
        }
    }
}
