package app.lens;

public interface IndexedSource<T> extends ThrowingQueue<T> {
    int toIndex(int itemPosition);
}
