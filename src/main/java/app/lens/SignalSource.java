package app.lens;

public interface SignalSource<T> extends IndexedSource<T>, Disposable {
}
