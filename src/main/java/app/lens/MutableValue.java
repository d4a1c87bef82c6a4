package app.lens;

public final class MutableValue<T> implements ValueSupplier<T>, ValueConsumer2<T> {

    public volatile T value;

    @Override
    public void accept(T t) {
        this.value = t;
    }

    @Override
    public T get() {
        return this.value;
    }

    public MutableValue(T t) {
        this.value = t;
    }
}
