package app.lens;

public final class ValueConsumer<T> implements ValueConsumer2<T> {
    public final Object value;

    public ValueConsumer(Object obj) {
        this.value = obj;
    }

    @Override
    public final void accept(T t) {
        if (t instanceof ValueCallback) {
            ((ValueCallback) t).accept2(this.value);
        }
    }
}
