package app.lens;

public final class ConstantSupplier<T> implements ValueProvider2<T> {
    public final T value;

    public ConstantSupplier(T t) {
        this.value = Preconditions3.checkNotNull(t, "object");
    }

    @Override
    public T get() {
        return this.value;
    }

    @Override
    public T getFor(Object obj) {
        return null;
    }
}
