package app.lens;

public interface Effect<R> {
}
