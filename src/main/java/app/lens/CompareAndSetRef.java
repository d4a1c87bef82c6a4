package app.lens;

public interface CompareAndSetRef<T> {
    boolean compareAndSet(Object expected, Object update);
}
