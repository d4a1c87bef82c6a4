package app.lens;

public interface ValueProvider2<T> {
    T get();

    T getFor(Object obj);
}
