package app.lens;

public final class ValueConsumer3<T> implements ValueConsumer2 {
    public final Object value;

    public ValueConsumer3(Object obj) {
        this.value = obj;
    }

    @Override
    public final void accept(Object obj) {
        if (obj instanceof ActionSource) {
            ((ValueCallback) obj).accept2(this.value);
        }
    }
}
