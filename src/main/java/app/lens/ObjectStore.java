package app.lens;

public interface ObjectStore {
    ValueSource<byte[]> bytes();

    <T> ValueSource<T> get(Class<T> cls);

    void remove(Class<?> cls);

    <T> void merge(T t, BiFunction<? super T, ? super T, ? extends T> biFunction);
}
