package app.lens;

public interface ValueConsumer8<T> {
    void consume(T t);
}
