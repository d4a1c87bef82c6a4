package app.lens;

public interface LensSupplier<T> {
    T supply();
}
