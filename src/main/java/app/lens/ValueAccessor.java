package app.lens;

public interface ValueAccessor<T, V> extends LiveValue<V>, ParamFunction<T, V> {
    V get(T tag);
}
