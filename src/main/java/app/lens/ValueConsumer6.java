package app.lens;

public interface ValueConsumer6<T> {
    void accept(T t);
}
