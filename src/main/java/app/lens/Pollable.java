package app.lens;

public interface Pollable<T> extends ThrowingQueue<T> {
    @Override
    T poll();
}
