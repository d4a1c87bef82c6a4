package app.lens;

public interface ValueSupplier<T> {
    T get();
}
