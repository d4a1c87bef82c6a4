package app.lens;

public interface IndexedConsumer<T> {
    void consume(T value, int index, AudioFormat<T> pipeline);
}
