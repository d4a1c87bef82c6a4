package app.lens;

public interface TypedStream<T> extends Emitter<T> {}
