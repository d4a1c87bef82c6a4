package app.lens;

public final class ConsumerAdapter12<T> implements ValueConsumer2<T> {

    public final Object value;

    public ConsumerAdapter12(Object obj) {
        this.value = obj;
    }


    @Override
    public final void accept(T t) {
        if (t instanceof CallbackHolder) {
            ((ValueCallback) t).accept2(this.value);
        }
    }
}
