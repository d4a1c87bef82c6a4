package app.lens;

public final class ObjectRingBuffer<T> {

    public final T[] slots;
    public volatile ObjectRingBuffer<T> next;

    public ObjectRingBuffer(int capacity) {
        this.slots = (T[]) new Object[capacity];
    }
}
