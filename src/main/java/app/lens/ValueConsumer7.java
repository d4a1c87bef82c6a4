package app.lens;

public final class ValueConsumer7<T> implements ValueConsume2<T> {
    public final Object value;

    public ValueConsumer7(Object obj) {
        this.value = obj;
    }

    @Override
    public final void accept(T t) {
        Object obj = this.value;
        if (t instanceof TypedConsumer) {
            ((ValueCallback) t).accept2(obj);
        }
    }
}
