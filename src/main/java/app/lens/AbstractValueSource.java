package app.lens;

public abstract class AbstractValueSource<V> implements ResultFuture<V> {
}
