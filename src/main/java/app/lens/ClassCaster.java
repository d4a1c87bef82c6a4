package app.lens;

public final class ClassCaster<T, U> implements Function<T, U> {
    public final Class<U> type;

    public ClassCaster(Class<U> value) {
        this.type = value;
    }

    @Override
    public U cast(T obj) {
        return this.type.cast(obj);
    }
}
