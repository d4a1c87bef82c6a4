package app.lens;

// Function interface for getting a single value.
public interface ValueProvider4<T> {
    T get();
}
